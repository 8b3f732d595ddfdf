/*
 * Part of the server replacement (stand-in for the app's backend, see stubs/server/README.md):
 * one POST /mobile/<name>.do handler.
 */
package stubserver;

interface Endpoint {
    Reply handle(Req r);
}
