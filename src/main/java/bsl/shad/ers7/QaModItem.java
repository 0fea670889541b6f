/*
 * One catalogue entry parsed by Gson, holding the title, image reference, description and file
 * name. It is Serializable so screens can pass it as an Intent extra, and favourites match entries
 * by title.
 */
package bsl.shad.ers7;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class QaModItem implements Serializable {

    @SerializedName("ih47--rd4")
    String qaTitle;

    @SerializedName("ih47--rf2")
    String qaImage;

    @SerializedName("ih47--ri1")
    String qaDescription;

    @SerializedName("ih47--rt3")
    String qaFile;
}
