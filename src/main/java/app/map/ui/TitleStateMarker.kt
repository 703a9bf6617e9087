package app.map.ui

/** Marks the search toolbar's title states (sizes and visibility the toolbar animates between). */
interface TitleStateMarker
