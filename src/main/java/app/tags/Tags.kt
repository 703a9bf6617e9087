package app.tags

/** One tag the remote data lists for this device's channel. */
class TagItem(val name: String)

/** A set of tag names registered together. */
class TagGroup private constructor(val names: Set<String>) {
    class Builder {
        private val names = LinkedHashSet<String>()

        fun add(name: String): Builder = apply { names += name }

        fun build(): TagGroup = TagGroup(names.toSet())
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

/** The tag groups set on the device's push channel; the latest replaces the earlier ones. */
class ChannelRegistrar {
    @Volatile
    var tagGroup: TagGroup? = null
        private set

    companion object {
        @JvmStatic
        fun register(registrar: ChannelRegistrar, group: TagGroup) {
            registrar.tagGroup = group
        }
    }
}
