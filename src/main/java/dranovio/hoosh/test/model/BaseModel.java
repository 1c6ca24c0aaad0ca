/*
 * Marker interface with no methods, implemented by AppVersionModel, CityModel and ConfigModel.
 */
package dranovio.hoosh.test.model;

public interface BaseModel {
}
