package dranovio.hoosh.test.model;

import org.parceler.Parcel;

@Parcel
public class CityModel implements BaseModel {
    String ProvinceId;
    String Id;
    String Name;

    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String provinceId) {
        ProvinceId = provinceId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
