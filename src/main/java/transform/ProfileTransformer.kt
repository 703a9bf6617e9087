package transform

/** Turns profile responses into the app's profile models. */
interface ProfileTransformer
