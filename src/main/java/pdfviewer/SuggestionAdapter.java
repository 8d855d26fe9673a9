package pdfviewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellerel.kotlinviewer.R;

public final class SuggestionAdapter extends c2.b_2 {


    public SuggestionAdapter(Context context) {
        // Same layout as a() inflates.
        super(context, R.layout.item_suggestion);
        l8.g_2.e(context, "context");
    }

    @Override
    public c2.b_2.a_2 a(ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself; passing parent still
        // applies the row's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false);
        l8.g_2.c(view, "view");
        return new SuggestionViewHolder(view);
    }

    public static final class SuggestionViewHolder extends c2.b_2.a_2 {

        public final TextView titleView;

        public SuggestionViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.title);
            l8.g_2.c(findViewById, "itemView.findViewById(R.id.title)");
            titleView = (TextView) findViewById;
        }

        @Override
        public void a(m2.b_2 suggestion, String query) {
            // A null suggestion clears the text.
            titleView.setText(suggestion == null ? null : suggestion.b);
        }
    }

}
