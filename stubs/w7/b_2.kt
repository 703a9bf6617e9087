// Stand-in for the minified maps-compose CameraMoveStartedReason (w7.b_2), with the Maps SDK's reason codes.
package w7

enum class b_2(@JvmField val value: Int) {
    UNKNOWN(-2),
    NO_MOVEMENT_YET(-1),
    GESTURE(1),
    API_ANIMATION(2),
    DEVELOPER_ANIMATION(3),
}
