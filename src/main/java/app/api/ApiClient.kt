package app.api

/** A client bound to a remote service; the service client is the one kind there is. */
abstract class ApiClient
