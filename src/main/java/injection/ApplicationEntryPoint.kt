package injection

/**
 * Entry point of the application graph for classes that Android creates (receivers, services),
 * which cannot take their objects through a constructor.
 */
interface ApplicationEntryPoint
