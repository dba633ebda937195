// Stand-in for the Android support library's SearchView: the framework SearchView, whose text field
// answers to the id search_src_text that the support library gives the app (res/values/ids.xml).
package android.support.v7.widget;

import android.content.Context;
import android.content.res.Resources;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
        Resources res = context.getResources();
        findViewById(res.getIdentifier("search_src_text", "id", "android"))
                .setId(res.getIdentifier("search_src_text", "id", context.getPackageName()));
    }
}
