/*
 * Gson target for the catalogue JSON: a map of keyed entries, each one parsed into a QaModItem.
 */
package bsl.shad.ers7;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class QaModData implements Serializable {

    @SerializedName("ih47--r_list")
    Map<String, QaModItem> qaList;
}
