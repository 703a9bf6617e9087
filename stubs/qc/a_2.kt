// Stand-in for a minified Hilt application entry point: a marker the application component implements.
package qc

interface a_2 : dagger.hilt.internal.GeneratedComponent
