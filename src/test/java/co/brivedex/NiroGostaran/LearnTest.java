/*
 * Robolectric tests of the learning section against the test backend. They cover reaching a
 * category from the home tile, filtering and opening its posts, showing a post body in a WebView,
 * the empty category, and lists that still fill when replies come after the screens were stopped.
 * openCategory checks each category row's post count before tapping it. The backend is therefore
 * expected to list three categories, with two posts in the first and none in the third.
 */
package co.brivedex.NiroGostaran;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import co.brivedex.NiroGostaran.features.activity.learn.category.LearnActivity;
import co.brivedex.NiroGostaran.features.activity.learn.detailLearn.DetailLearnActivity;
import co.brivedex.NiroGostaran.features.activity.learn.subLearn.SubLearnActivity;
import co.brivedex.NiroGostaran.features.activity.main.MainActivity;

/** Learning: the home tile, a category's posts, a post's body; the empty category. */
public class LearnTest extends AppTest {

    /** Opens the home tile lnLearn and the category at the given row. */
    private SubLearnActivity openCategory(int row) throws Exception {
        logIn("09121111111", "[{\"id\":1}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tile is awaited because findViewById returns null until the home content is in
        // place.
        waitUntil(() -> main.findViewById(R.id.lnLearn) != null);
        main.findViewById(R.id.lnLearn).performClick();
        LearnActivity learn = follow(main, LearnActivity.class);
        RecyclerView categories = learn.findViewById(R.id.rvCategory);
        waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        View item = row(categories, row);
        // The count label starts with the post count: "2 " for row 0 and "0 " for the other rows
        // this class opens.
        assertTrue(((TextView) item.findViewById(R.id.txtCnt)).getText().toString().startsWith(row == 0 ? "2 " : "0 "));
        item.performClick();
        return follow(learn, SubLearnActivity.class);
    }

    private static View row(RecyclerView list, int i) {
        // Exact 1080 by 1920 specs give the list a phone-sized area, so its rows bind before a
        // holder is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryListsPostsAndOneOpensWithItsBody() throws Exception {
        SubLearnActivity sub = openCategory(0);
        RecyclerView posts = sub.findViewById(R.id.rvSubCategory);
        waitUntil(() -> posts.getAdapter() != null);
        assertEquals(2, posts.getAdapter().getItemCount());
        assertEquals("نگهداری باتری", text(sub, R.id.txt_sq_next));
        EditText search = sub.findViewById(R.id.edt_search);
        search.setText("زمستان");
        // There is no wait here: the filter must apply on the text change itself. One post matches
        // the search word, and clearing the field brings back both.
        assertEquals(1, posts.getAdapter().getItemCount());
        search.setText("");
        assertEquals(2, posts.getAdapter().getItemCount());
        View first = row(posts, 0);
        assertEquals("چگونه عمر باتری را بیشتر کنیم", ((TextView) first.findViewById(R.id.txtTitle)).getText().toString());
        first.performClick();

        DetailLearnActivity detail = follow(sub, DetailLearnActivity.class);
        waitUntil(() -> detail.findViewById(R.id.description) != null);
        // The description view holds the post title, while the body goes to the WebView.
        assertEquals("چگونه عمر باتری را بیشتر کنیم", text(detail, R.id.description));
        assertEquals(sub.getString(R.string.category) + " نگهداری باتری", text(detail, R.id.txtCategory));
        assertEquals(sub.getString(R.string.datePublish) + " 1403/11/20", text(detail, R.id.txtDate));
        WebView web = detail.findViewById(R.id.webview);
        // The body is loaded as base64 data, so it is decoded as UTF-8 before its text is checked.
        assertEquals("base64", shadowOf(web).getLastLoadData().encoding);
        assertTrue(new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT), UTF_8).contains("از روشن گذاشتن چراغ"));
    }

    @Test
    public void listsLoadWhenTheUserLeavesAndComesBackBeforeTheAnswer() throws Exception {
        logIn("09121111111", "[{\"id\":1}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubLearnActivity.class).putExtra("id", 1);
        ActivityController<LearnActivity> learn;
        ActivityController<SubLearnActivity> sub;
        // The stand-in answers only once the user has left the screens.
        synchronized (backend) {
            // Holding the backend's monitor through setup, pause and stop keeps its replies back
            // until both screens are stopped. Leaving the block releases them.
            learn = Robolectric.buildActivity(LearnActivity.class).setup().pause().stop();
            sub = Robolectric.buildActivity(SubLearnActivity.class, intent).setup().pause().stop();
        }
        // Both screens are restarted and resumed in the usual lifecycle order. The wait below then
        // needs the slider adapter and both posts.
        learn.restart().start().resume();
        sub.restart().start().resume();
        ViewPager sliders = learn.get().findViewById(R.id.viewpager);
        RecyclerView posts = sub.get().findViewById(R.id.rvSubCategory);
        waitUntil(() -> sliders.getAdapter() != null && posts.getAdapter() != null && posts.getAdapter().getItemCount() == 2);
    }

    @Test
    public void categoryWithoutPostsShowsEmptyState() throws Exception {
        // Row 2 is a category whose label reads "0 ".
        SubLearnActivity sub = openCategory(2);
        View empty = sub.findViewById(R.id.empty_view);
        waitUntil(() -> sub.getString(R.string.subLearnEmpty).equals(text(sub, R.id.empty_view_title1)));
        assertEquals(View.VISIBLE, empty.getVisibility());
        // An empty category leaves the post list without an adapter, rather than with zero rows.
        assertEquals(null, ((RecyclerView) sub.findViewById(R.id.rvSubCategory)).getAdapter());
    }
}
