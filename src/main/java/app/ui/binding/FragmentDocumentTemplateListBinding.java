/*
 * Binds the fragment_document_template_list layout under a ConstraintLayout root. It gives typed
 * access to a category heading text, a category value text, an included loader and the templates
 * RecyclerView. inflate creates the tree detached, optionally adds it to the parent, and hands it
 * to bind. bind checks each required child in turn and throws a NullPointerException naming the
 * first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextView;

public final class FragmentDocumentTemplateListBinding
{
  public final LocoTextView categoryHeadingTv;
  public final LocoTextView categoryValueTv;
  public final ViewLoaderBinding documentLoader;
  public final ConstraintLayout rootView;
  public final RecyclerView templatesRecycler;
  
  public FragmentDocumentTemplateListBinding(ConstraintLayout paramConstraintLayout, LocoTextView paramLocoTextView1, LocoTextView paramLocoTextView2, ViewLoaderBinding paramViewLoaderBinding, RecyclerView paramRecyclerView)
  {
    this.rootView = paramConstraintLayout;
    this.categoryHeadingTv = paramLocoTextView1;
    this.categoryValueTv = paramLocoTextView2;
    this.documentLoader = paramViewLoaderBinding;
    this.templatesRecycler = paramRecyclerView;
  }
  
  public static FragmentDocumentTemplateListBinding bind(View paramView)
  {
    // The local names are swapped: localLocoTextView2 holds the heading and localLocoTextView1 the
    // value. The constructor call passes them in that order, so categoryHeadingTv and
    // categoryValueTv still match their IDs.
    int i = R.id.category_heading_tv;
    LocoTextView localLocoTextView2 = (LocoTextView)paramView.findViewById(R.id.category_heading_tv);
    if (localLocoTextView2 != null)
    {
      i = R.id.category_value_tv;
      LocoTextView localLocoTextView1 = (LocoTextView)paramView.findViewById(R.id.category_value_tv);
      if (localLocoTextView1 != null)
      {
        i = R.id.document_loader;
        View localView = paramView.findViewById(R.id.document_loader);
        if (localView != null)
        {
          // The loader is an include, so its root view is wrapped in its own binding rather than
          // stored as a view.
          ViewLoaderBinding localViewLoaderBinding = ViewLoaderBinding.bind(localView);
          // The recycler's ID is rv_templates, while the field is named templatesRecycler.
          i = R.id.rv_templates;
          RecyclerView localRecyclerView = (RecyclerView)paramView.findViewById(R.id.rv_templates);
          if (localRecyclerView != null) {
            return new FragmentDocumentTemplateListBinding((ConstraintLayout)paramView, localLocoTextView2, localLocoTextView1, localViewLoaderBinding, localRecyclerView);
          }
        }
      }
    }
    String str = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  public static FragmentDocumentTemplateListBinding inflate(LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, null, false);
  }
  
  public static FragmentDocumentTemplateListBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // Passing false keeps the new root as the returned view; when paramBoolean is true the parent
    // must be non-null.
    View localView = paramLayoutInflater.inflate(R.layout.fragment_document_template_list, paramViewGroup, false);
    if (paramBoolean) {
      paramViewGroup.addView(localView);
    }
    return bind(localView);
  }
  
  public ConstraintLayout getRoot()
  {
    return this.rootView;
  }
}
