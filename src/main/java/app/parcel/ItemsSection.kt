/*
 * List item grouping nested items, which may be headers or further sections.
 */
package app.parcel

data class ItemsSection(val items: List<ParcelsItem>) : ParcelsItem() {
    override fun toString(): String = "Section(items=$items)"
}
