package routing

/**
 * The application graph's router (id 16), injected into the modal sheets. They hold it but route
 * through their navigation manager; it carries nothing of its own yet.
 */
class AppRouter
