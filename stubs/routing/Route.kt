// Stand-in: routing.Route is the route a merged state class hands out.
package routing

interface Route
