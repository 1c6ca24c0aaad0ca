/*
 * Serializes CityModel's three string fields, ProvinceId, Id and Name, to a Parcel and restores
 * them in the same order. Each write or read starts with an identity int from IdentityCollection.
 * A model already seen in the same pass is written as that int alone and read back as the instance
 * built earlier. The static write and read take the collection as a parameter so that a containing
 * wrapper can share it.
 */
package dranovio.hoosh.test.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CityModel$$Parcelable implements Parcelable, ParcelWrapper<CityModel>
{

    private CityModel cityModel;
    
    public CityModel$$Parcelable(CityModel model) {
        cityModel = model;
    }
    
    
    @Override public int describeContents() {
        return 0;
    }
    
    @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(cityModel, parcel, flags, new IdentityCollection());
    }
    
    public static void write(CityModel model, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for a model not yet written, which leads to the full write. Any other
        // value is a back-reference.
        int key = identityCollection.getKey(model);
        if (key!= -1) {
            parcel.writeInt(key);
        } else {
            // put assigns the next key, and that key is written first to match the readInt at the
            // start of read.
            parcel.writeInt(identityCollection.put(model));
            
            // java.lang.String ProvinceId
            parcel.writeString(model .ProvinceId
                    );
            // java.lang.String Id
            parcel.writeString(model .Id
                    );
            // java.lang.String Name
            parcel.writeString(model .Name
                    );
        }
    }

    @Override public CityModel getParcel() {
        return cityModel;
    }
    
    public final static Parcelable.Creator<CityModel$$Parcelable> CREATOR = new Parcelable.Creator<CityModel$$Parcelable>() {
        

        @Override public CityModel$$Parcelable[] newArray(int size) {
            return new CityModel$$Parcelable[size];
        }
        

        @Override public CityModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new CityModel$$Parcelable(read(parcel, new IdentityCollection()));
        }
        
    };

    public static CityModel read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((CityModel) identityCollection.get(identity));
            
        }
        // The new object is stored under a reserved key before its fields are read, then under the
        // parcel's identity once it is complete.
        int reservedKey = identityCollection.reserve();
        CityModel model = new CityModel();
        identityCollection.put(reservedKey, model);
        
        // java.lang.String ProvinceId
        model .ProvinceId
                 = parcel .readString();
        // java.lang.String Id
        model .Id
                 = parcel .readString();
        // java.lang.String Name
        model .Name
                 = parcel .readString();
        identityCollection.put(identity, model);
        return model;
    }
    

}
