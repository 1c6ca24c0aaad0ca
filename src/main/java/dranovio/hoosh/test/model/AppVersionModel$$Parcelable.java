/*
 * Writes AppVersionModel to an Android Parcel and rebuilds it field by field in a fixed order: an
 * identity int, then minVersion, IsForce, ChangeLog and version. Parceler's IdentityCollection
 * gives each instance a key, so an instance written twice in one pass is stored once and read back
 * as the same object. writeToParcel and CREATOR each start a new collection, while the static
 * write and read take one as a parameter so that ConfigModel$$Parcelable can share it.
 */
package dranovio.hoosh.test.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppVersionModel$$Parcelable implements Parcelable, ParcelWrapper<AppVersionModel>
{

    private AppVersionModel appVersionModel;
    
    public AppVersionModel$$Parcelable(AppVersionModel model) {
        appVersionModel = model;
    }
    
    
    @Override public int describeContents() {
        return 0;
    }
    
    @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(appVersionModel, parcel, flags, new IdentityCollection());
    }
    
    public static void write(AppVersionModel model, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(model);
        // A model already in the collection is written as its key alone. The repeated reference
        // costs one int and deserializes to the shared instance.
        if (key!= -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityCollection.put(model));
            
            
            
            // int minVersion
            parcel .writeInt(model .minVersion
                    );
            // The boolean is stored as an int, 1 for true and 0 for false, and read treats only 1
            // as true.
            parcel .writeInt(model .IsForce
            	 == true ? 1 : 0);
            
            
            // java.util.List ChangeLog
            if (model .ChangeLog
                    == null) {
                // -1 marks a null list so that read can tell null from empty. For example, a null
                // list writes -1, while an empty list writes 0 and no strings.
                parcel .writeInt(-1
                        );
            } else {
                parcel .writeInt(model .ChangeLog
                        .size());
                for (java.lang.String value : model .ChangeLog
                        ) {
                    parcel .writeString(value);
                }
            }
            // int version
            parcel .writeInt(model .version
                    );
        }
    }

    @Override public AppVersionModel getParcel() {
        return appVersionModel;
    }
    
    public final static Parcelable.Creator<AppVersionModel$$Parcelable> CREATOR = new Parcelable.Creator<AppVersionModel$$Parcelable>() {
        

        @Override public AppVersionModel$$Parcelable[] newArray(int size) {
            return new AppVersionModel$$Parcelable[size];
        }
        

        @Override public AppVersionModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new AppVersionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }
        
    };

    public static AppVersionModel read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((AppVersionModel) identityCollection.get(identity));
            
        }
        // The new object is stored under a reserved key while its fields are read. At the end it
        // is put under the identity taken from the parcel, so a later back-reference to that
        // identity returns this instance.
        int reservedKey = identityCollection.reserve();
        AppVersionModel model = new AppVersionModel();
        identityCollection.put(reservedKey, model);
        
        
        
        // int minVersion
        model .minVersion
                 = parcel .readInt();
        model .IsForce
        	 = parcel .readInt()==1;
        
        
        // java.util.List ChangeLog
        int size = parcel .readInt();
        java.util.List list;
        // A negative size is the null marker written by write. Otherwise exactly size strings are
        // read, in order.
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList(size);
            for (int i = 0; i < size; i++) {
                 java.lang.String value = parcel .readString();
                
                list.add(value);
            }
        }
        model .ChangeLog
                 = list;
        // int version
        model .version
                 = parcel .readInt();
        identityCollection.put(identity, model);
        return model;
    }
    

}
