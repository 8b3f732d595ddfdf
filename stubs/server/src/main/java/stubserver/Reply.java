/*
 * Part of the server replacement (stand-in for the app's backend, see stubs/server/README.md):
 * a successful answer, sent as {"ret":"00000","desc": desc,"result": result} plus any extra top-level members.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Reply {
    final String desc;
    final JsonElement result;
    final JsonObject extra = new JsonObject();

    Reply(String desc, JsonElement result) {
        this.desc = desc;
        this.result = result;
    }

    static Reply ok(String desc, JsonElement result) {
        return new Reply(desc, result);
    }

    static Reply ok(String desc) {
        return new Reply(desc, null);
    }
}
