/*
 * Fills the birth-details form, offers place suggestions while typing, and plays a looping
 * background track for the screen's lifetime. Place lookup is a two-step chain: the text watcher
 * on the place field starts AutocompleteFetchTask, which downloads the raw response with
 * downloadUrl and then starts AutocompleteParseTask to turn it into dropdown rows. The date and
 * time pickers write zero-padded strings into their text views, and saveAndContinue later cuts
 * those strings at fixed offsets. The isPaused flag is shared by onClick, onPause and onResume, so
 * a track the user paused stays paused across the activity lifecycle.
 */
package com.bralelin.IntentionMotivator;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.bralelin.IntentionMotivator.common.ApiUrls;
import com.bralelin.IntentionMotivator.common.MotivatorApp;
import com.bralelin.IntentionMotivator.common.BaseApp;
import com.bralelin.IntentionMotivator.common.PrefUtils;
import com.bralelin.IntentionMotivator.utility.DialogFactory;
import com.bralelin.IntentionMotivator.utility.MediaPlayerUtil;
import com.bralelin.IntentionMotivator.utility.PlacePredictionParser;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Collects a user's name, birth place, date and time, then saves them to preferences and to
 * MotivatorApp before opening UserPhotoViewActivity. Place suggestions come from a fetch task
 * chained to a parse task.
 */
public class BirthInfoActivity extends AppCompatActivity implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    ImageView backButton, playPauseButton;
    AppCompatImageView drawerButton;
    TextView birthNameLabel, birthPlaceLabel, birthDateLabel, birthTimeLabel,
            birthInfoView, birthDateView, birthTimeView;
    EditText nameInput;
    androidx.appcompat.widget.AppCompatAutoCompleteTextView placeInput;
    TextView nextButton;
    DatePickerDialog datePicker;
    TimePickerDialog timePicker;
    Calendar calendar;
    MediaPlayer player;
    /**
     * isPlaying tracks the play/pause button's state, while isPaused records only a pause the user
     * chose, which the lifecycle callbacks respect.
     */
    Boolean isPlaying = true, isPaused = false;
    /**
     * Holds the most recently shown alert dialog; each show method replaces it.
     */
    Dialog dialog;
    AutocompleteFetchTask fetchTask;
    /**
     * Assigned by AutocompleteFetchTask.onPostExecute, so it holds the parse task for the latest
     * completed download.
     */
    BirthInfoActivity.AutocompleteParseTask parseTask;

    /**
     * Returns the whole response body with line breaks dropped, which is harmless for JSON. Any
     * failure inside the try, such as a bad URL or an HTTP error, is only logged, so callers get
     * an empty string instead of an exception; only a failure while closing the stream escapes.
     */
    private String downloadUrl(String address) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(address);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    iStream));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            // The finally block closes the stream and disconnects on both the success and failure
            // paths.
            br.close();
        } catch (Exception e) {
            Log.d("downloading url", e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    /**
     * Runs off the UI thread with the typed text as place[0] and returns the downloaded response,
     * or an empty string on failure.
     */
    class AutocompleteFetchTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... place) {
            String data = "";
            String input = "";
            try {
                // If encoding fails, input stays empty and the request is sent with an empty first
                // parameter.
                input = "input=" + URLEncoder.encode(place[0], "utf-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            String types = "types=geocode";
            String sensor = "sensor=false";
            String key = "key=" + MotivatorApp.mapsApiKey;
            String parameters = input + "&" + types + "&" + sensor + "&" + key;
            String output = "json";
            // The response format "json" is appended directly to the base URL path before the
            // query string, for example base +
            // "json?input=...&types=geocode&sensor=false&key=...".
            String url = ApiUrls.placeAutocompleteUrl
                    + output + "?" + parameters;
            try {
                data = downloadUrl(url);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            // Parsing is chained here on the UI thread, so every finished download starts its own
            // parse task, even when the body is empty.
            super.onPostExecute(result);
            parseTask = new AutocompleteParseTask();
            parseTask.execute(result);
        }
    }

    private void showBeforeBeginDialog() {
        dialog = DialogFactory.createAlertDialog(this,"",getResources()
                .getString(R.string.st_dd_before_begin),getResources()
                        .getString(R.string.st_db_okay),
                new BirthInfoDismissListener(this));
        dialog.show();
    }

    private void showRequireDialog() {
        dialog = DialogFactory.createAlertDialog(this,getResources()
                .getString(R.string.st_dt_before),getResources()
                        .getString(R.string.st_dd_we_require),getResources()
                        .getString(R.string.st_db_okay),
                new BirthInfoCancelListener(this));
        dialog.show();
    }

    private void pauseMusic() {
        MediaPlayerUtil.pausePlayer(player);
    }

    private void playMusic() {
        MediaPlayerUtil.startPlayer(player);
    }

    private void loadSavedInfo() {
        String name = PrefUtils.getStringPreference(this, MotivatorApp.birthNamePrefKey);
        if (!TextUtils.isEmpty(name)) {
            String place = PrefUtils.getStringPreference(this, MotivatorApp.birthPlacePrefKey);
            String date = PrefUtils.getStringPreference(this, MotivatorApp.birthDatePrefKey);
            String time = PrefUtils.getStringPreference(this, MotivatorApp.birthTimePrefKey);
            nameInput.setText(name);
            placeInput.setText(place);
            birthDateView.setText(date);
            birthTimeView.setText(time);
        }
    }

    private void releaseMusic() {
        MediaPlayerUtil.stopPlayer(player);
    }

    /**
     * Copies the four fields into MotivatorApp and proceeds only when all are non-empty; otherwise
     * it shows the "we require" dialog.
     */
    private void saveAndContinue() {
        MotivatorApp.birthName = nameInput.getText().toString();
        MotivatorApp.birthPlace = placeInput.getText().toString();
        MotivatorApp.birthDate = birthDateView.getText().toString();
        MotivatorApp.birthTime = birthTimeView.getText().toString();
        if (MotivatorApp.birthName.length() > 0
                && MotivatorApp.birthPlace.length() > 0
                && MotivatorApp.birthDate.length() > 0
                && MotivatorApp.birthTime.length() > 0) {
            PrefUtils.savePreference(this, MotivatorApp.birthNamePrefKey, MotivatorApp.birthName);
            PrefUtils.savePreference(this, MotivatorApp.birthPlacePrefKey, MotivatorApp.birthPlace);
            PrefUtils.savePreference(this, MotivatorApp.birthDatePrefKey, MotivatorApp.birthDate);
            PrefUtils.savePreference(this, MotivatorApp.birthTimePrefKey, MotivatorApp.birthTime);

            // split the picked time and date into their parts
            MotivatorApp.birthHour = MotivatorApp.birthTime.substring(0, 2);
            MotivatorApp.birthMinute = MotivatorApp.birthTime.substring(3, 5);
            MotivatorApp.birthDay = MotivatorApp.birthDate.substring(5, 7);
            MotivatorApp.birthMonth = MotivatorApp.birthDate.substring(8, 10);
            MotivatorApp.birthYear = ""
                    + MotivatorApp.birthDate.substring(0, 4);

            // Pausing through the button's own click handler keeps the icon and the isPlaying and
            // isPaused flags in step with the player.
            if (player.isPlaying()) {
                playPauseButton.performClick();
            }
            startActivity(new Intent(this, UserPhotoViewActivity.class));
            // Finishing removes this form from the back stack, so back from the next screen does
            // not return here.
            finish();
        } else {
            showRequireDialog();
        }
    }

    /**
     * Turns the downloaded JSON into rows for the place dropdown; each row is a map whose
     * "description" entry supplies the visible text.
     */
    private class AutocompleteParseTask extends
            AsyncTask<String, Integer, List<HashMap<String, String>>> {
        JSONObject results;

        @Override
        protected List<HashMap<String, String>> doInBackground(
                String... jsonData) {
            List<HashMap<String, String>> places = null;
            PlacePredictionParser parser = new PlacePredictionParser();
            try {
                results = new JSONObject(jsonData[0]);
                // An empty or invalid body makes the JSONObject constructor throw, so places stays
                // null and onPostExecute leaves the current suggestions unchanged.
                places = parser.parseResponse(results);
            } catch (Exception e) {
                Log.d("Exception", e.toString());
            }
            return places;
        }

        @Override
        protected void onPostExecute(List<HashMap<String, String>> result) {
            String[] from = new String[]{"description"};
            int[] to = new int[]{android.R.id.text1};
            if (result != null) {
                try {
                    // A new adapter replaces the previous suggestions each time rather than
                    // merging with them.
                    SimpleAdapter adapter = new SimpleAdapter(getBaseContext(),
                            result, android.R.layout.simple_list_item_1, from, to);
                    placeInput.setAdapter(adapter);
                    synchronized (adapter) {
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The picker gives a zero-based month, so it is incremented before padding. The result is
     * ordered year-day-month with two-digit parts, for example 5 March 1990 becomes "1990-05-03",
     * which matches the offsets read in saveAndContinue.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                          int dayOfMonth) {
        String day = "";
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        } else {
            day = "" + dayOfMonth;
        }
        monthOfYear = monthOfYear + 1;
        String month = "";
        if (monthOfYear < 10) {
            month = "0" + monthOfYear;
        } else {
            month = "" + monthOfYear;
        }
        String date = year + "-" + day + "-" + month;
        birthDateView.setText(date);
    }

    /**
     * Writes a zero-padded 24-hour "HH:mm" string and ignores seconds, so 9:07 PM becomes "21:07".
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute,
                          int second) {
        String hour = "", mins = "";
        if (hourOfDay < 10) {
            hour = "0" + hourOfDay;
        } else {
            hour = "" + hourOfDay;
        }
        if (minute < 10) {
            mins = "0" + minute;
        } else {
            mins = "" + minute;
        }
        String time = hour + ":" + mins;
        birthTimeView.setText(time);
    }

    @Override
    public void onBackPressed() {
        // Clearing the flag returns this screen to its non-premium layout the next time it is
        // created.
        if (MotivatorApp.isPremium) {
            MotivatorApp.isPremium = false;
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlayPause:
                // The first tap pauses, because isPlaying starts true on the assumption that
                // onResume has started the track.
                if (isPlaying) {
                    pauseMusic();
                    playPauseButton.setImageResource(R.drawable.ic_action_play);
                    isPaused = true;
                    isPlaying = false;
                } else {
                    playMusic();
                    playPauseButton.setImageResource(R.drawable.ic_action_pause);
                    isPaused = false;
                    isPlaying = true;
                }
                break;
            case R.id.tvBirthDate:
                datePicker.show(getSupportFragmentManager(), "datepicker");
                break;
            case R.id.tvBirthTime:
                timePicker.show(getSupportFragmentManager(), "timepicker");
                break;
            case R.id.ivBack:
                // Like onBackPressed, leaving through the back button clears the premium flag.
                MotivatorApp.isPremium = false;
                finish();
                break;
            case R.id.ivDrawer:
                Intent intent = new Intent(this, CustomNavigationActivity.class);
                // The extra tells the menu that this screen is already open, so choosing the
                // birth-info item there just closes the menu.
                intent.putExtra("is_from_birth_screen", true);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, 0);
                break;
            case R.id.tvNext:
                saveAndContinue();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_info);

        birthDateLabel = (TextView) findViewById(R.id.tvBirthDateH);
        birthDateLabel.setTypeface(BaseApp.mediumTypeface);
        birthTimeLabel = (TextView) findViewById(R.id.tvBirthTimeH);
        birthTimeLabel.setTypeface(BaseApp.mediumTypeface);
        birthPlaceLabel = (TextView) findViewById(R.id.tvBirthPlace);
        birthPlaceLabel.setTypeface(BaseApp.mediumTypeface);
        birthNameLabel = (TextView) findViewById(R.id.tvBirthName);
        birthNameLabel.setTypeface(BaseApp.mediumTypeface);
        birthInfoView = (TextView) findViewById(R.id.tvBirthInfo);
        birthInfoView.setTypeface(BaseApp.regularTypeface);
        backButton = (ImageView) findViewById(R.id.ivBack);
        drawerButton = (AppCompatImageView) findViewById(R.id.ivDrawer);
        backButton.setOnClickListener(this);
        drawerButton.setOnClickListener(this);
        // Premium entry, set by the side menu, shows the back button; otherwise the back button is
        // hidden, the drawer button is shown, and the before-begin dialog appears below.
        if (MotivatorApp.isPremium) {
            backButton.setVisibility(View.VISIBLE);
        }else {
            backButton.setVisibility(View.GONE);
            drawerButton.setVisibility(View.VISIBLE);
        }
        playPauseButton = (ImageView) findViewById(R.id.ivPlayPause);
        playPauseButton.setOnClickListener(this);
        birthDateView = (TextView) findViewById(R.id.tvBirthDate);
        birthDateView.setOnClickListener(this);
        birthTimeView = (TextView) findViewById(R.id.tvBirthTime);
        birthTimeView.setOnClickListener(this);
        nameInput = (EditText) findViewById(R.id.etvBirthName);
        placeInput = (androidx.appcompat.widget.AppCompatAutoCompleteTextView) findViewById(R.id.etvPlaceOfBirth);
        // At least two characters must be typed before the dropdown appears.
        placeInput.setThreshold(2);
        placeInput.addTextChangedListener(new BirthPlaceTextWatcher(this));
        nextButton = (TextView) findViewById(R.id.tvNext);
        nextButton.setOnClickListener(this);
        calendar = Calendar.getInstance();
        // The date picker opens on today's date.
        datePicker = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // false selects the 12-hour dial, but onTimeSet still receives hourOfDay in the range
        // 0–23.
        timePicker = TimePickerDialog.newInstance(this, false);
        player = MediaPlayerUtil.createPlayer(this, R.raw.im_track_one,
                new BirthInfoTrackCompletionListener(this));
        if (!MotivatorApp.isPremium) {
            showBeforeBeginDialog();
        }
        // Runs after every view is bound because it writes into the name, place, date and time
        // views.
        loadSavedInfo();
    }

    @Override
    protected void onDestroy() {
        releaseMusic();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pauses only if the user has not already paused, so leaving the screen stops sound
        // without changing the user's choice.
        if (!isPaused) {
            pauseMusic();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes only if the user had not paused; on first start this starts the track, since
        // isPaused begins false.
        if (!isPaused) {
            playMusic();
        }
        super.onResume();
    }
}
