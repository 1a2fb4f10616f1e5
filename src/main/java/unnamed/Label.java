/*
 * Immutable wrapper around one text value, which getText and getContent both return unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

public class Label {

    private final String text;
    public Label(String text){
        this.text = text;
    }

    public String getText(){
        return text;
    }

    public String getContent(){
        return text;
    }

    @NonNull
    @Override
    public String toString() {
        // Joins decoded fixed parts around the text, followed by Object's default identity string.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + text
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + super.toString();
    }

}
