/*
 * Wires AddQuestionActivity's annotated fields and click handlers to views in its layout, and
 * undoes that on unbind. The constructor looks up four views by id and assigns them to the
 * activity's fields, then attaches debouncing click listeners to the back, channel and send views,
 * each calling the matching activity method. Each clicked view is kept in a field so unbind can
 * remove its listener. unbind works once; a second call throws.
 */
package com.mirotro.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;
import com.mirotro.app.views.CusFntTextView;

public class AddQuestionActivity_ViewBinding implements Unbinder
{
    private AddQuestionActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can detach them.
     */
    private View view2131230823;

    private View view2131230888;

    private View view2131231266;

    @UiThread
    public AddQuestionActivity_ViewBinding(AddQuestionActivity target)
    {
        // Uses the activity's decor view as the search root, so every bound id must be somewhere
        // in its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddQuestionActivity_ViewBinding(final AddQuestionActivity target, View source)
    {
        this.target = target;

        View view;
        // Required lookups: a missing id or a view of another type fails here at bind time, with
        // the field named in the message.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
        target.mChoseText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mChoseText'", CusFntTextView.class);
        target.questionEdit = Utils.findRequiredViewAsType(source, R.id.question_edit, "field 'questionEdit'", EditText.class);
        target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
        view2131230823 = view;
        // The debouncing listener ignores a click that follows an earlier one too closely, which
        // guards the send button against double taps.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.OnclickBack(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.chose_layout, "method 'OnClickChose'");
        view2131230888 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.OnClickChose(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_text, "method 'OnClickSend'");
        view2131231266 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.OnClickSend(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Clearing target before anything else makes any later call fail the null check above.
        AddQuestionActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields and listeners drops every reference to the activity's views.
        target.mGridView = null;
        target.mChoseText = null;
        target.questionEdit = null;
        target.numText = null;

        view2131230823.setOnClickListener(null);
        view2131230823 = null;
        view2131230888.setOnClickListener(null);
        view2131230888 = null;
        view2131231266.setOnClickListener(null);
        view2131231266 = null;
    }
}
