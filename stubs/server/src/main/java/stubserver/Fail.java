/*
 * Part of the server replacement (stand-in for the app's backend, see stubs/server/README.md):
 * a business error, answered as the envelope {"ret": ret, "desc": desc} without a result.
 */
package stubserver;

final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final String ret;

    Fail(String ret, String desc) {
        super(desc, null, false, false);
        this.ret = ret;
    }

    /** The general error code 00001 with the reason in desc. */
    static Fail of(String desc) {
        return new Fail("00001", desc);
    }
}
