// Stand-in for Hilt's minified activity entry point (DefaultViewModelFactories.ActivityEntryPoint): a marker the activity component implements.
package sc

interface a_2 : dagger.hilt.internal.GeneratedComponent
