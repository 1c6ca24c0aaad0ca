/*
 * Read-only holder of a boxed, possibly null Boolean Success, an untyped Data object and a
 * Description string.
 */
package dranovio.hoosh.test.model;

public class InviteModel {
   Boolean Success;
   Object Data;
   String Description;

    public  Boolean getSuccess() {
        return Success;
    }

    public Object getData() {
        return Data;
    }

    public String getDescription() {
        return Description;
    }
}
