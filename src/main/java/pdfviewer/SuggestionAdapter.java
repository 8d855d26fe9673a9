/*
 * Supplies the editor's autocomplete list with rows built from the item_suggestion layout, each
 * showing one suggestion's text in the view with id title.
 */
package pdfviewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellerel.kotlinviewer.R;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestionAdapter extends com.blacksquircle.ui.editorkit.plugin.autocomplete.SuggestionAdapter {


    public SuggestionAdapter(Context context) {
        // Same layout as createViewHolder() inflates.
        super(context, R.layout.item_suggestion);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public com.blacksquircle.ui.editorkit.plugin.autocomplete.SuggestionAdapter.SuggestionViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false, so inflate returns the row itself rather than parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SuggestionViewHolder(view);
    }

    public static final class SuggestionViewHolder extends com.blacksquircle.ui.editorkit.plugin.autocomplete.SuggestionAdapter.SuggestionViewHolder {

        public final TextView titleView;

        public SuggestionViewHolder(View view) {
            super(view);
            // The layout must contain a view with id title; if it does not, the null check below
            // throws when the holder is created.
            View findViewById = view.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.title)");
            titleView = (TextView) findViewById;
        }

        @Override
        public void bind(com.blacksquircle.ui.language.base.model.Suggestion suggestion, String query) {
            // A null suggestion clears the text; the query argument is not used.
            titleView.setText(suggestion == null ? null : suggestion.getText());
        }
    }

}
