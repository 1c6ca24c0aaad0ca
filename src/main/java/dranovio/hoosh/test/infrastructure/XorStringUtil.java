package dranovio.hoosh.test.infrastructure;

public final class XorStringUtil {

    // XORs each character of str with the key characters, cycling through them.
    public static String xorWithKey(String str,long keyLong ) {

        StringBuilder key = new StringBuilder();
        key.append(keyLong);
        StringBuilder k = key.reverse();
        char[] key1 = ("".split("")[1] + k.toString()).toCharArray();
        char[] arr = str.toCharArray();
        StringBuilder o = new StringBuilder();
        for(int i=0; i<arr.length; i++){
            o.append((char)(arr[i] ^ key1[i % key1.length]));
        }
        return o.toString();
    }
}
