/*
 * Lets the driver edit the printer's user name, language, time zone and hours range as one step of
 * a stepper. After the view is created, `loadData` asks the presenter for the current settings,
 * and the presenter answers through `setData`, which fills the spinners and inputs and keeps the
 * loaded values as presets. `verifyStep` compares the current input with those presets, builds a
 * `PrinterParameters` with a changed flag for each setting, and hands it to the presenter to
 * validate. The Save button runs that check and then asks the presenter to create the printer
 * task. Time zones must be loaded in `onCreateView` before `setData` and `verifyStep` look labels
 * up in `timeZoneMap`.
 */
package com.calrivan.smarttrailer.driverapp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calrivan.smarttrailer.driverapp.DriverApplication;
import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.exception.ExceptionVerificationError;
import com.calrivan.smarttrailer.driverapp.exception.FieldInputException;
import com.calrivan.smarttrailer.driverapp.model.events.MessageEvent;
import com.calrivan.smarttrailer.driverapp.model.printer.CtuLanguage;
import com.calrivan.smarttrailer.driverapp.model.printer.Languages;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterParameters;
import com.calrivan.smarttrailer.driverapp.model.printer.PrinterProcess;
import com.calrivan.smarttrailer.driverapp.model.process.Process;
import com.calrivan.smarttrailer.driverapp.presenter.PrinterConfigurationPresenter;
import com.calrivan.smarttrailer.driverapp.presenter.PrinterConfirmationPresenter;
import com.calrivan.smarttrailer.driverapp.utils.CalendarUtils;
import com.calrivan.smarttrailer.driverapp.view.PrinterStepperView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hannesdorfmann.mosby.mvp.lce.LceAnimator;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class PrinterConfigurationFragment extends MvpLceFragment<LinearLayout, Object[], PrinterStepperView, PrinterConfigurationPresenter> implements PrinterStepperView, BlockingStep {

    /**
     * Argument key under which `newInstance` stores the process and `onCreate` reads it back.
     */
    private static final String ARG_PROCESS = "process";

    /**
     * Backing list of `languageAdapter`; `setData` clears and refills it in place so the adapter
     * sees the change.
     */
    private ArrayList<CtuLanguage> languagesList = new ArrayList<>();
    /**
     * Spinner labels in the key order of `timeZoneMap`, so position i in the spinner is the i-th
     * map key.
     */
    private List<String> timeZoneList = new ArrayList<>();
    /**
     * Maps each spinner label to its `TimeZone`; `verifyStep` resolves the selected label through
     * it.
     */
    private TreeMap<String, TimeZone> timeZoneMap = new TreeMap<>();

    private PrinterProcess mProcess;

    private Unbinder mUnbinder;

    /**
     * Presets from the last `setData`; `verifyStep` compares the input against them to set the
     * changed flags.
     */
    private int range_preset;
    private int languagePreset;
    private String name;
    /**
     * Offset loaded for the device in minutes; -1 means none is known and the time zone spinner
     * selection is left as it is.
     */
    private int ctuTimeZoneOffset;

    /**
     * Both adapters are built at field initialisation over the lists above, so list edits plus
     * `notifyDataSetChanged` update the spinners.
     */
    private LanguageAdapter languageAdapter = new LanguageAdapter(DriverApplication.getContext(), R.layout.language_spinner, languagesList);
    private ArrayAdapter<String> timezoneAdapter = new ArrayAdapter<>(DriverApplication.getContext(), R.layout.language_spinner, timeZoneList);

    @BindView(R.id.containerView)
    View contentContainer;
    @BindView(R.id.usernameLabel)
    TextInputLayout usernameLabel;
    @BindView(R.id.usernameInput)
    TextInputEditText username;
    @BindView(R.id.spinner_language)
    Spinner language;
    @BindView(R.id.spinner_timezone)
    Spinner timezones;
    @BindView(R.id.text_hours_range)
    TextInputLayout range;
    @BindView(R.id.hours_range_input)
    TextInputEditText range_input;
    @BindView(R.id.scrollPrinterConfiguration)
    ScrollView scroll;
    @BindView(R.id.buttonSave)
    Button buttonSave;
    @BindView(R.id.deviceTimeZone)
    TextView currentTimeZone;


    public PrinterConfigurationFragment() {
        // Required empty public constructor
    }

    /**
     * The process goes into the arguments bundle so that it survives fragment recreation;
     * `createPresenter` later passes it on.
     */
    public static PrinterConfigurationFragment newInstance(Process process) {

        PrinterConfigurationFragment fragment = new PrinterConfigurationFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PROCESS, process);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments `mProcess` stays null and the presenter is built with null.
            mProcess = getArguments().getParcelable(ARG_PROCESS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_printer_configuration, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // Filled before the adapters are attached in `onViewCreated`, so the spinner never starts
        // without entries.
        initializeTimeZones();

        // Save checks the input first and only creates the printer task when `verifyStep` returns
        // null; on success the presenter finishes the process.
        buttonSave.setOnClickListener(view1 -> {
            VerificationError failedVerification = verifyStep();
            if (failedVerification != null) {
                if (failedVerification instanceof ExceptionVerificationError) {
                    // An `ExceptionVerificationError` carries the original throwable, so
                    // `getErrorMessage` can still recognise a `FieldInputException` and mark the
                    // field.
                    showError(((ExceptionVerificationError) failedVerification).getCause(), false);
                } else {
                    showError(new Exception(failedVerification.getErrorMessage()), false);
                }
            } else {
                getPresenter().createPrinterTask(new PrinterConfirmationPresenter.OnPrinterTaskCreatedCallback() {
                    @Override
                    public void onSuccess() {
                        getPresenter().finishProcess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Returns from the loading state to the form before the failure is
                        // reported on the default EventBus.
                        showContent();
                        EventBus.getDefault().post(new MessageEvent(e.getMessage(), true, null));
                    }
                });
            }
        });



        return view;
    }

    /**
     * The `isEmpty` guard stops a second view creation from appending duplicate labels; `putAll`
     * just rewrites the same keys.
     */
    private void initializeTimeZones() {
        TreeMap<String, TimeZone> sortedUtcTimeZones = CalendarUtils.getSortedUtcTimeZones();
        timeZoneMap.putAll(sortedUtcTimeZones);
        if (timeZoneList.isEmpty()) timeZoneList.addAll(sortedUtcTimeZones.keySet());
    }

    /**
     * The item id of each entry is the language id, which is what `Spinner.getSelectedItemId`
     * returns in `verifyStep`.
     */
    class LanguageAdapter extends ArrayAdapter<CtuLanguage> {

        List<CtuLanguage> languages;

        LanguageAdapter(Context context, int resource, List<CtuLanguage> items) {
            super(context, resource, items);
            languages = items;
        }

        @Override
        public long getItemId(int position) {
            return languages.get(position).getId();
        }

        @Override
        public @NonNull
        View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            // Inflates a row only when no recycled view is passed in.
            if (convertView == null)
                convertView = getLayoutInflater().inflate(R.layout.language_spinner, parent, false);

            TextView textView;

            textView = convertView.findViewById(android.R.id.text1);

            CtuLanguage item = getItem(position);
            // `getStringId` is a string resource id, so the label is shown in the device language.
            textView.setText(item.getStringId());

            return convertView;
        }

        /**
         * The drop-down rows render the same way as the closed spinner.
         */
        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            TextView textView;

            if (convertView == null)
                convertView = getLayoutInflater().inflate(R.layout.language_spinner, parent, false);

            textView = convertView.findViewById(android.R.id.text1);

            CtuLanguage item = getItem(position);
            textView.setText(item.getStringId());

            return convertView;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // `showContent` then `loadData` starts the presenter load that ends in `setData`.
        language.setAdapter(languageAdapter);
        timezones.setAdapter(timezoneAdapter);

        showContent();
        loadData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; the animate methods check `contentContainer` because the
        // presenter may answer after this.
        mUnbinder.unbind();
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // Hides the soft keyboard before moving on; `requireNonNull` throws if the fragment is no
        // longer attached.
        InputMethodManager inputManager = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView != null) {
            inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        callback.goToNextStep();
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        //empty
        return;
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Stops any pending presenter load before the stepper goes back.
        getPresenter().cancelLoading();
        callback.goToPrevStep();
    }

    /**
     * Each changed flag compares text or ids with the presets, for example a range preset of 12
     * and input "12" gives no change, while "012" counts as changed.
     */
    @Override
    public VerificationError verifyStep() {
        usernameLabel.setError(null);
        PrinterParameters parameters = new PrinterParameters();

        String newUserName = username.getText().toString();
        // username
        parameters.setNameChanged(!newUserName.equals(name));
        parameters.setName(newUserName);

        // the item id of the language spinner is the language id
        parameters.setLanguageChanged(languagePreset != language.getSelectedItemId());
        parameters.setLanguage((int) language.getSelectedItemId());
        // compute the time difference in minutes
        TimeZone selectedTimeZone = timeZoneMap.get(timezones.getSelectedItem());
        assert selectedTimeZone != null;
        long selectedOffsetMinutes = TimeUnit.MILLISECONDS.toMinutes(selectedTimeZone.getRawOffset());
        // check if time offset of new time zone has been changed
        if (selectedOffsetMinutes != ctuTimeZoneOffset) {
            parameters.setTimezoneOffsetChanged(true);
            // `intValueExact` throws `ArithmeticException` outside int range, which minutes
            // derived from an int millisecond offset stay within.
            parameters.setTimezoneOffset(new BigDecimal(selectedOffsetMinutes).intValueExact());
        } else {
            parameters.setTimezoneOffsetChanged(false);
        }
        parameters.setRangeChanged(!range_input.getText().toString().equals(String.valueOf(range_preset)));
        parameters.setHoursRange(range_input.getText().toString());

        parameters.setPrinterMode(PrinterParameters.PrinterMode.DO_NOT_PRINT);

        getPresenter().setPrinterParameters(parameters);

        // A null result means the input passed and the stepper may continue.
        return getPresenter().verifyInput();
    }

    @Override
    public void onSelected() {
        //empty
        return;
    }

    /**
     * The stepper calls this when `verifyStep` fails; errors are mapped the same way as for the
     * Save button.
     */
    @Override
    public void onError(VerificationError error) {
        if (error instanceof ExceptionVerificationError) {
            showError(((ExceptionVerificationError) error).getCause(), false);
        } else {
            showError(new Exception(error.getErrorMessage()), false);
        }
    }

    @Override
    protected void animateLoadingViewIn() {
        // Skipped when the views are unbound.
        if (contentContainer != null) {
            LceAnimator.showLoading(loadingView, contentContainer, errorView);
        }
    }

    /**
     * Shows the error while the form stays visible, then scrolls to the bottom once layout has
     * run, because the `post` delays the scroll.
     */
    @Override
    protected void animateErrorViewIn() {
        if (contentContainer != null) {
            contentContainer.setVisibility(View.VISIBLE);

            super.animateErrorViewIn();

            scroll.post(new Runnable() {
                @Override
                public void run() {
                    scroll.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });

            // Made visible again after the super call so the inputs remain on screen next to the
            // error.
            contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void animateContentViewIn() {
        if (contentContainer != null) {
            contentContainer.setVisibility(View.VISIBLE);
            super.animateContentViewIn();
        }
    }

    /**
     * Rethrows to dispatch on type: a `FieldInputException` clears both field errors and marks the
     * field whose view tag matches, and any other throwable yields its own message.
     */
    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        try {
            throw e;
        } catch (FieldInputException fieldInput) {
            usernameLabel.setError(null);
            range.setError(null);
            if (fieldInput.getTag().equals(username.getTag())) {
                usernameLabel.setError(getString(R.string.login_input_field_missing, usernameLabel.getHint()));

            } else if (fieldInput.getTag().equals(range_input.getTag())) {
                range.setError(getString(R.string.printer_wrong_input_value));
            }
            return getString(R.string.login_check_input);
        } catch (Throwable ex) {
            return ex.getMessage();
        }
    }

    /**
     * Index 0 holds the range preset, 1 the language id, 2 the user name, 3 the list of available
     * language ids and 4 the offset in minutes.
     */
    @Override
    public void setData(Object[] data) {

        // Holds the fragment lock while the lists and views are rebuilt.
        synchronized (this) {

            languagesList.clear();
            List<Integer> available = new ArrayList<>((List<Integer>) data[3]);
            for (int i : available) {
                // Each available id is looked up in the shared language table.
                languagesList.add(Languages.INSTANCE.getLanguages().get(i));
            }

            // Sorts by the localised display name, so the spinner is alphabetical in the current
            // locale.
            Comparator comparator = (Comparator<CtuLanguage>) (ctuLanguage, ctuLanguage2) -> getString(ctuLanguage.getStringId()).compareTo(getString(ctuLanguage2.getStringId()));


            Collections.sort(languagesList, comparator);

            languageAdapter.notifyDataSetChanged();

            // current time
            Calendar current = Calendar.getInstance();
            // current time zone
            TimeZone tz = TimeZone.getDefault();
            // look up the spinner entry matching the device time zone offset
            String deviceTimeZoneLabel = CalendarUtils.getTimeZoneKeyByValue(timeZoneMap, tz.getOffset(current.getTime().getTime()));

            currentTimeZone.setText(getString(R.string.current_time_zone_label) + " " + deviceTimeZoneLabel);

            ctuTimeZoneOffset = (int) data[4];
            if (ctuTimeZoneOffset != -1) {
                // Minutes are converted to milliseconds for the lookup, for example 120 becomes
                // 7200000, and that label's list position is selected.
                String ctuTimeZoneLabel = CalendarUtils.getTimeZoneKeyByValue(timeZoneMap, TimeUnit.MINUTES.toMillis(ctuTimeZoneOffset));
                int spinnerIndex = timeZoneList.indexOf(ctuTimeZoneLabel);
                timezones.setSelection(spinnerIndex);
            }
            timezoneAdapter.notifyDataSetChanged();
            //set range preset
            this.range_preset = (int) data[0];
            // A range of 0 or -1 leaves the input empty.
            if (range_preset != 0 && range_preset != -1) {
                range_input.setText(String.valueOf(range_preset));
                range_input.setSelection(range_input.getText().length());
            }

            //set language preset

            this.languagePreset = (int) data[1];

            if (languagePreset != -1) {
                // `languageForId` throws `NoSuchElementException` for an unknown id, which is
                // shown as an error instead of selecting a language.
                try {
                    CtuLanguage lang = Languages.INSTANCE.languageForId(languagePreset);
                    int position = languagesList.indexOf(lang);
                    language.setSelection(position);

                } catch (NoSuchElementException e) {
                    showError(e, false);
                }
            }

            //set username preset
            this.name = (String) data[2];

            // Null or empty names leave the field untouched; `setSelection` puts the cursor after
            // the text.
            if (name != null && !"".equals(name)) {
                username.setText(name);
                username.setSelection(username.getText().length());
            }
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Always loads without pull-to-refresh, whatever the argument says.
        getPresenter().loadData(false);

    }

    @Override
    public PrinterConfigurationPresenter createPresenter() {
        // Builds the presenter with the process read in `onCreate`.
        return new PrinterConfigurationPresenter(mProcess);
    }
}
