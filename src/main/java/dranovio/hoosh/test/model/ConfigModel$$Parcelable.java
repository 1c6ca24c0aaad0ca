/*
 * Serializes ConfigModel to a Parcel as one identity int followed by its eighteen fields in a
 * fixed order, and rebuilds it by reading the same order back. The nested appVersion is handed to
 * AppVersionModel$$Parcelable.write and read with the same IdentityCollection, so identity keys
 * stay unique across the whole object graph. Strings go through writeString and readString, the
 * one boolean becomes 1 or 0, and the eleven remaining fields are plain ints.
 */
package dranovio.hoosh.test.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConfigModel$$Parcelable implements Parcelable, ParcelWrapper<ConfigModel>
{

    /**
     * The wrapped instance; the constructor sets it and getParcel returns it unchanged.
     */
    private ConfigModel configModel;
    
    public ConfigModel$$Parcelable(ConfigModel model) {
        configModel = model;
    }
    
    
    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }
    
    /**
     * A new IdentityCollection per call keeps the keys of one parcel separate from the next.
     */
    @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(configModel, parcel, flags, new IdentityCollection());
    }
    
    public static void write(ConfigModel model, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(model);
        // A key other than -1 means this model was already written in the current pass. Only its
        // key is written, and read returns the earlier instance.
        if (key!= -1) {
            parcel.writeInt(key);
        } else {
            // The field order below is the wire format. Adding, removing or reordering a field
            // must be mirrored in read, or every later value is read from the wrong position.
            parcel.writeInt(identityCollection.put(model));
            
            // java.lang.String baseUrlInvite
            parcel.writeString(model .baseUrlInvite
                    );
            // AppVersionModel appVersion
            AppVersionModel$$Parcelable.write(model .appVersion
                    , parcel, flags, identityCollection);
            // int instagramValue
            parcel.writeInt(model .instagramValue
                    );
            // boolean bannerAutoSwitch
            parcel .writeInt(model .bannerAutoSwitch
            	 == true ? 1 : 0);
            // int TestSeasonPrize
            parcel.writeInt(model .TestSeasonPrize
                    );
            // int orderShowCheshmakAds
            parcel .writeInt(model .orderShowCheshmakAds
                    );
            // int orderShowTapselAds
            parcel .writeInt(model .orderShowTapselAds
                    );
            // int MathSeasonPrize
            parcel.writeInt(model .MathSeasonPrize
                    );
            // int firstBubble
            parcel.writeInt(model .firstBubble
                    );
            // int VideoValue
            parcel.writeInt(model .VideoValue
                    );
            // int inviteValue
            parcel.writeInt(model .inviteValue
                    );
            // int rateValue
            parcel.writeInt(model .rateValue
                    );
            // java.lang.String buyValue3
            parcel.writeString(model .buyValue3
                    );
            // java.lang.String baseUrl
            parcel.writeString(model .baseUrl
                    );
            // int seasonCount
            parcel .writeInt(model .seasonCount
                    );
            // int WordSeasonPrize
            parcel .writeInt(model .WordSeasonPrize
                    );
            // java.lang.String buyValue1
            parcel.writeString(model .buyValue1
                    );
            // java.lang.String buyValue2
            parcel.writeString(model .buyValue2
                    );
        }
    }

    /**
     * Returns the wrapped model, whether the wrapper was built directly or rebuilt by CREATOR.
     */
    @Override public ConfigModel getParcel() {
        return configModel;
    }
    
    /**
     * Android looks up this static CREATOR field by name when unparceling, so it must stay public,
     * static and final and keep its name.
     */
    public final static Parcelable.Creator<ConfigModel$$Parcelable> CREATOR = new Parcelable.Creator<ConfigModel$$Parcelable>() {
        

        // Parcelable.Creator requires newArray to create typed arrays of this wrapper.
        @Override public ConfigModel$$Parcelable[] newArray(int size) {
            return new ConfigModel$$Parcelable[size];
        }
        

        // Reading starts with a new collection, matching the new one that writeToParcel uses.
        @Override public ConfigModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ConfigModel$$Parcelable(read(parcel, new IdentityCollection()));
        }
        
    };

    public static ConfigModel read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // An identity already in the collection is a back-reference. If that identity is only
        // reserved, its object is still being built, and reading stops with
        // ParcelerRuntimeException.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ConfigModel) identityCollection.get(identity));
            
        }
        // The object is registered under a reserved key before any field is read, including the
        // nested appVersion. It is put under its parcel identity only after the last field.
        int reservedKey = identityCollection.reserve();
        ConfigModel model = new ConfigModel();
        identityCollection.put(reservedKey, model);
        
        // java.lang.String baseUrlInvite
        model .baseUrlInvite
                 = parcel .readString();
        // AppVersionModel appVersion
        model .appVersion
                 = AppVersionModel$$Parcelable.read(parcel, identityCollection);
        // int instagramValue
        model .instagramValue
                 = parcel .readInt();
        // boolean bannerAutoSwitch
        model .bannerAutoSwitch
        	 = parcel .readInt()==1;
        // int TestSeasonPrize
        model .TestSeasonPrize
                 = parcel .readInt();
        // int orderShowCheshmakAds
        model .orderShowCheshmakAds
                 = parcel .readInt();
        // int orderShowTapselAds
        model .orderShowTapselAds
                 = parcel .readInt();
        // int MathSeasonPrize
        model .MathSeasonPrize
                 = parcel .readInt();
        // int firstBubble
        model .firstBubble
                 = parcel .readInt();
        // int VideoValue
        model .VideoValue
                 = parcel .readInt();
        // int inviteValue
        model .inviteValue
                 = parcel .readInt();
        // int rateValue
        model .rateValue
                 = parcel .readInt();
        // java.lang.String buyValue3
        model .buyValue3
                 = parcel .readString();
        // java.lang.String baseUrl
        model .baseUrl
                 = parcel .readString();
        // int seasonCount
        model .seasonCount
                 = parcel .readInt();
        // int WordSeasonPrize
        model .WordSeasonPrize
                 = parcel .readInt();
        // java.lang.String buyValue1
        model .buyValue1
                 = parcel .readString();
        // java.lang.String buyValue2
        model .buyValue2
                 = parcel .readString();
        identityCollection.put(identity, model);
        return model;
    }
    

}
