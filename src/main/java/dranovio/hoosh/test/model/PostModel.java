/*
 * Gathers five string fields, among them appname, deviceId and inviterId, through setters only.
 * There are no getters, and any field left unset stays null.
 */
package dranovio.hoosh.test.model;

public class PostModel {
    String appname;
    String deviceId;
    String iv;
    String devidwithinvitecode;
    String inviterId;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setDevidwithinvitecode(String devidwithinvitecode) {
        this.devidwithinvitecode = devidwithinvitecode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }
}
