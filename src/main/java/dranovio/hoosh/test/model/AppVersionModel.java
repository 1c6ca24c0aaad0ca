/*
 * Holds app version data: a minimum and a current version number, a list of change-log strings and
 * a force flag, each with a plain getter and setter. @Parcel lets Parceler serialize it through
 * AppVersionModel$$Parcelable, which reads and writes the package-private fields directly.
 */
package dranovio.hoosh.test.model;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AppVersionModel implements BaseModel {
 int minVersion;
 int version;
 List<String> ChangeLog;
 boolean IsForce;

    public int getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<String> getChangeLog() {
        return ChangeLog;
    }

    public void setChangeLog(List<String> changeLog) {
        ChangeLog = changeLog;
    }

    public boolean isForce() {
        return IsForce;
    }

    public void setForce(boolean force) {
        IsForce = force;
    }
}
