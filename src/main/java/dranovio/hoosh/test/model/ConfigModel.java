/*
 * Holds a flat set of configuration values: URL strings, integers such as three season prizes, a
 * season count and two ad order numbers, a banner flag, three buy strings and a nested
 * AppVersionModel. Each field has a plain getter and setter with no validation, so zero, null and
 * negative values pass through unchanged. @Parcel makes ConfigModel$$Parcelable read and write the
 * fields directly, bypassing the setters.
 */
package dranovio.hoosh.test.model;

import org.parceler.Parcel;

@Parcel
public class ConfigModel implements BaseModel {
   /**
    * The fields are package-private so that the wrapper in the same package can access them as
    * model.field. Making any of them private would break that code.
    */
   String baseUrlInvite;
    /**
     * Defaults to false; the wrapper stores it as 1 or 0.
     */
    boolean bannerAutoSwitch;
    int instagramValue;
    int TestSeasonPrize;
    int WordSeasonPrize;
    int MathSeasonPrize;
    int seasonCount;
    int VideoValue;
    int inviteValue;
    int firstBubble;
    int rateValue;
    int orderShowCheshmakAds;
    int orderShowTapselAds;
    /**
     * Serialized by delegating to AppVersionModel$$Parcelable with the same identity collection,
     * not written inline.
     */
    AppVersionModel appVersion;
    /**
     * buyValue1 to buyValue3 are strings, not numbers, and are kept exactly as set.
     */
    String buyValue1;
    String buyValue2;
    String buyValue3;
    String baseUrl;

    public int getOrderShowCheshmakAds() {
        return orderShowCheshmakAds;
    }

    public void setOrderShowCheshmakAds(int orderShowCheshmakAds) {
        this.orderShowCheshmakAds = orderShowCheshmakAds;
    }

    public int getOrderShowTapselAds() {
        return orderShowTapselAds;
    }

    public void setOrderShowTapselAds(int orderShowTapselAds) {
        this.orderShowTapselAds = orderShowTapselAds;
    }

    public boolean isBannerAutoSwitch() {
        return bannerAutoSwitch;
    }

    public void setBannerAutoSwitch(boolean bannerAutoSwitch) {
        this.bannerAutoSwitch = bannerAutoSwitch;
    }

    public int getInstagramValue() {
        return instagramValue;
    }

    public void setInstagramValue(int instagramValue) {
        this.instagramValue = instagramValue;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrlInvite() {
        return baseUrlInvite;
    }

    public void setBaseUrlInvite(String baseUrlInvite) {
        this.baseUrlInvite = baseUrlInvite;
    }

    public int getTestSeasonPrize() {
        return TestSeasonPrize;
    }

    public void setTestSeasonPrize(int testSeasonPrize) {
        TestSeasonPrize = testSeasonPrize;
    }

    public int getWordSeasonPrize() {
        return WordSeasonPrize;
    }

    public void setWordSeasonPrize(int wordSeasonPrize) {
        WordSeasonPrize = wordSeasonPrize;
    }

    public int getMathSeasonPrize() {
        return MathSeasonPrize;
    }

    public void setMathSeasonPrize(int mathSeasonPrize) {
        MathSeasonPrize = mathSeasonPrize;
    }

    public int getSeasonCount() {
        return seasonCount;
    }

    public void setSeasonCount(int seasonCount) {
        this.seasonCount = seasonCount;
    }

    public int getVideoValue() {
        return VideoValue;
    }

    public void setVideoValue(int videoValue) {
        VideoValue = videoValue;
    }

    public int getInviteValue() {
        return inviteValue;
    }

    public void setInviteValue(int inviteValue) {
        this.inviteValue = inviteValue;
    }

    public int getFirstBubble() {
        return firstBubble;
    }

    public void setFirstBubble(int firstBubble) {
        this.firstBubble = firstBubble;
    }

    public int getRateValue() {
        return rateValue;
    }

    public void setRateValue(int rateValue) {
        this.rateValue = rateValue;
    }

    /**
     * Returns the nested instance itself, so changes made through it also show in this model.
     */
    public AppVersionModel getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersionModel appVersion) {
        this.appVersion = appVersion;
    }

    public String getBuyValue1() {
        return buyValue1;
    }

    public void setBuyValue1(String buyValue1) {
        this.buyValue1 = buyValue1;
    }

    public String getBuyValue2() {
        return buyValue2;
    }

    public void setBuyValue2(String buyValue2) {
        this.buyValue2 = buyValue2;
    }

    public String getBuyValue3() {
        return buyValue3;
    }

    public void setBuyValue3(String buyValue3) {
        this.buyValue3 = buyValue3;
    }
}
