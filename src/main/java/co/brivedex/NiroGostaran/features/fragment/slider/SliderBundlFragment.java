/*
 * Shows one slide, made of a description text and an image in the item_slider layout, built from
 * the fragment's argument Bundle. A static factory stores the values in the arguments.
 * onCreateView binds the views through ButterKnife and fills them from those arguments, and
 * onDestroyView releases the bindings. The image is either a bundled drawable, when the Offline
 * flag is true, or is loaded by ImageLoaderFactory with the Loading view passed along. The loader
 * uses the context saved in onAttach, which the fragment lifecycle runs before onCreateView.
 */
package co.brivedex.NiroGostaran.features.fragment.slider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.NiroGostaran.R;

import com.wang.avi.AVLoadingIndicatorView;

import d.app.session.image.ImageLoaderFactory;

public class SliderBundlFragment extends Fragment implements View.OnClickListener {
    /**
     * These three views are assigned by the binding in each onCreateView and nulled again by
     * unbind, so they are only usable between onCreateView and onDestroyView.
     */
    ImageView imgSlider;
    TextView txtDescription;
    AVLoadingIndicatorView Loading;
    private Unbinder unbinder;
    /**
     * Host context kept from onAttach; onCreateView passes it to ImageLoaderFactory.create.
     */
    private Context context;

    /**
     * No Offline key is put here, so getBoolean in onCreateView returns false and the image string
     * goes to the loader.
     */
    public static SliderBundlFragment newInstance(int id, String description, String image) {
        SliderBundlFragment sliderBundlFragment = new SliderBundlFragment();

        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("Image", image);
        args.putString("Text", description);
        sliderBundlFragment.setArguments(args);

        return sliderBundlFragment;
    }

    /**
     * With offline set to true, onCreateView shows the bundled slider drawable instead of calling
     * the image loader.
     */
    public static SliderBundlFragment newOfflineInstance(boolean offline, String description, int image) {
        SliderBundlFragment sliderBundlFragment = new SliderBundlFragment();

        Bundle args = new Bundle();
        args.putBoolean("Offline", offline);
        args.putInt("Image", image);
        args.putString("Text", description);
        sliderBundlFragment.setArguments(args);

        return sliderBundlFragment;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.item_slider, container, false);
        // Binding has to happen before any view field is touched below; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // Without arguments the views keep whatever the layout defines.
        if (getArguments() != null) {
            int id = getArguments().getInt("id");
            String text = getArguments().getString("Text");
            String image = getArguments().getString("Image");
            boolean offline = getArguments().getBoolean("Offline");

            // Concatenating with an empty string means a missing text shows as the word null
            // instead of passing null to setText.
            txtDescription.setText("" + text);

            if (offline) {

                imgSlider.setImageResource(R.drawable.slider);
            } else {

                ImageLoaderFactory.create(context).load(imgSlider, image, Loading);
            }
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields; a second unbind on the same binding throws IllegalStateException,
        // so it must be paired with exactly one bind.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }
}
