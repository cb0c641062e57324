/*
 * Shows one slide with a description and an image in the item_slider_learn layout, read from the
 * fragment's argument Bundle. The flow matches SliderBundlFragment: the factory fills the
 * arguments, onCreateView binds the views and sets them, and onDestroyView unbinds. Here the Image
 * string is either parsed as a drawable resource id, when Offline is true, or handed to
 * ImageLoaderFactory with the context saved in onAttach.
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

public class SliderBundlLearnFragment extends Fragment implements View.OnClickListener {
    ImageView imgSlider;
    TextView txtDescription;
    AVLoadingIndicatorView Loading;
    private Unbinder unbinder;
    private Context context;

    /**
     * Only id, Image and Text are stored, so for fragments made here Offline reads as false and
     * the image goes through the loader.
     */
    public static SliderBundlLearnFragment newInstance(int id, String description, String image) {
        SliderBundlLearnFragment sliderBundlFragment = new SliderBundlLearnFragment();

        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("Image", image);
        args.putString("Text", description);
        sliderBundlFragment.setArguments(args);

        return sliderBundlFragment;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.item_slider_learn, container, false);
        // Must run before the view fields are used; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        if (getArguments() != null) {
            int id = getArguments().getInt("id");
            String text = getArguments().getString("Text");
            String image = getArguments().getString("Image");
            boolean offline = getArguments().getBoolean("Offline");

            // A null text is shown as the word null because of the string concatenation.
            txtDescription.setText("" + text);

            if (offline) {

                // The Image string must hold a decimal resource id; a string such as an address
                // makes parseInt throw NumberFormatException.
                imgSlider.setImageResource(Integer.parseInt(image));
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
        // A second unbind on the same binding throws, so this relies on exactly one bind per view.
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
