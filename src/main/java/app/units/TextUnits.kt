package app.units

/** A packed text unit's type and value, as the units stand-ins read them. */
typealias TextUnits = units.TextUnits

/** The raw text-unit types (sp, em) and their comparison. */
typealias UnitType = units.TextUnitTypes
