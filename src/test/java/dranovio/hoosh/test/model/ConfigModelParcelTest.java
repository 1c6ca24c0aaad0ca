/*
 * Checks that a ConfigModel holding a nested AppVersionModel comes back intact after being wrapped
 * with Parceler, written to an Android Parcel, read back and unwrapped. The round trip has to keep
 * ints, booleans, strings, a list and a field that was never set.
 */
package dranovio.hoosh.test.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConfigModelParcelTest {

    @Test
    public void configWithNestedAppVersionSurvivesAParcel() {
        AppVersionModel appVersion = new AppVersionModel();
        appVersion.version = 18;
        appVersion.minVersion = 12;
        appVersion.IsForce = true;
        appVersion.ChangeLog = Arrays.asList("one", "two");
        ConfigModel config = new ConfigModel();
        config.appVersion = appVersion;
        config.baseUrl = "http://127.0.0.1/";
        config.bannerAutoSwitch = true;
        config.seasonCount = 20;
        config.buyValue2 = "2000";

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(config), 0);
        // Rewinds the parcel to its start, because readParcelable reads from the current position,
        // which is at the end of the written data after the write.
        parcel.setDataPosition(0);
        Parcelable read = parcel.readParcelable(ConfigModel.class.getClassLoader());
        ConfigModel back = Parcels.unwrap(read);
        // Recycled only after unwrap has finished reading, since the parcel goes back to the pool
        // here.
        parcel.recycle();

        assertEquals("http://127.0.0.1/", back.baseUrl);
        assertTrue(back.bannerAutoSwitch);
        assertEquals(20, back.seasonCount);
        assertEquals("2000", back.buyValue2);
        // buyValue1 was never set, so the round trip must keep it null rather than fill in a
        // value.
        assertNull(back.buyValue1);
        assertEquals(18, back.appVersion.version);
        assertEquals(12, back.appVersion.minVersion);
        assertTrue(back.appVersion.IsForce);
        assertEquals(Arrays.asList("one", "two"), back.appVersion.ChangeLog);
    }
}
