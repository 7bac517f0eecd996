// Replacement for the runtime's client package: only what this library calls.
package aws.smithy.kotlin.runtime.client

/** The context of one call, handed to each serializer and deserializer. */
class ExecutionContext
