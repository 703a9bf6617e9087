// Stand-in for Hilt's minified generated-component marker (dagger.hilt.internal.GeneratedComponent).
package vc

interface a_2 : dagger.hilt.internal.GeneratedComponent
