package app.request;

import java.util.Locale;

class MimeType {

    private String type;

    private String subtype;

    /**
     * Returns the unparameterized type/subtype string. If only one MIME type was
     * added, this is simply the type/subtype pair. If more than one MIME type was added,
     * types and subtypes are merged: differing subtypes make the subtype a wildcard (*),
     * differing types make both the type and the subtype wildcards.
     *
     * @return the type/subtype pair
     * @throws IllegalStateException if no MIME type was added
     */
    public String format() {
        if (isUnset()) {
            throw new IllegalStateException("Add at least one MIME type");
        }

        return type + "/" + subtype;
    }

    /**
     * Parses a MIME type and handles the current state, i.e. the type and subtype pair.
     *
     * @param mimeType MIME type string
     */
    public void parse(String mimeType) {
        validate(mimeType);

        if (isWildcardType()) {
            return;
        }

        String[] mime = mimeType.split("/", 2);

        String newType = mime[0].toLowerCase(Locale.US);
        String newSubtype = mime[1].toLowerCase(Locale.US);

        if (isUnset()) {
            type = newType;
            subtype = newSubtype;
        } else if (typeDiffers(newType)) {
            // Differing types
            type = "*";
            subtype = "*";
        } else if (!subtypeEquals(newSubtype)) {
            // Differing subtypes
            subtype = "*";
        }
    }

    private void validate(String mimeType) {
        if (!mimeType.matches("[^\\s/;]+/[^\\s/;]+")) {
            throw new IllegalArgumentException("Not a valid MIME type");
        }
    }

    private boolean isWildcardType() {
        return "*".equals(type);
    }

    private boolean isUnset() {
        return type == null;
    }

    private boolean typeDiffers(String newType) {
        return !type.equals(newType);
    }

    private boolean subtypeEquals(String newSubtype) {
        return subtype.equals(newSubtype);
    }

}
