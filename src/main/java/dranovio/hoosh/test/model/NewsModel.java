/*
 * Private id, image and text fields, with no accessors or constructor.
 */
package dranovio.hoosh.test.model;

public class NewsModel {
   private int id;
   private String img;
   private String Text;
}
