// Hilt stand-in: components.GeneratedComponentManager is Hilt's GeneratedComponentManager (minified name), the holder of a generated component.
package components

interface GeneratedComponentManager : dagger.hilt.internal.GeneratedComponentManager<Any>
