/*
 * Builds one registration page inside a fragment view from app resources: the page name selects a
 * string array of entries, and each entry either sets up the continue button or, through a style
 * of the same name, becomes a section header or footer, a clickable text, or one of the field
 * objects prepared in initHashMap. initHashMap has to run before displayViews. displayViews
 * inflates the header set through setHeaderLayoutId, parses the page, links fields to their
 * neighbors, and only then sets arrFilled, which turns on validation and focus autofill. Each text
 * change revalidates all fields to enable or disable the continue button. continueButtonAction
 * then jumps to the next page or sends the shared Profile to UserManager to preregister or
 * register.
 */
package com.talvario.drivewell.app;

import androidx.core.content.ContextCompat;

import com.talvario.drivewell.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.talvario.drivewell.app.registrationFields.ActivationCodeField;
import com.talvario.drivewell.app.registrationFields.DOBField;
import com.talvario.drivewell.app.registrationFields.DialogAgeField;
import com.talvario.drivewell.app.registrationFields.DialogDriveForWorkField;
import com.talvario.drivewell.app.registrationFields.DialogMilitaryField;
import com.talvario.drivewell.app.registrationFields.DriverLicenseField;
import com.talvario.drivewell.app.registrationFields.EmailField;
import com.talvario.drivewell.app.registrationFields.EnrollmentCodeField;
import com.talvario.drivewell.app.registrationFields.FirstNameField;
import com.talvario.drivewell.app.registrationFields.GroupIdField;
import com.talvario.drivewell.app.registrationFields.IDField;
import com.talvario.drivewell.app.registrationFields.LocalChapterField;
import com.talvario.drivewell.app.registrationFields.NamePrimaryField;
import com.talvario.drivewell.app.registrationFields.NameSecondaryField;
import com.talvario.drivewell.app.registrationFields.PhoneNumberField;
import com.talvario.drivewell.app.registrationFields.PolicyNumberField;
import com.talvario.drivewell.app.registrationFields.RegistrationTokenField;
import com.talvario.drivewell.app.registrationFields.TOSAcceptanceField;
import com.talvario.drivewell.app.registrationFields.UsernameField;
import com.talvario.drivewell.app.registrationFields.VehicleRegistrationField;
import com.talvario.drivewell.app.registrationFields.ZipField;
import com.talvario.drivewell.app.registrationFields.model.ZipCodes;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.widgets.StandardButtonHelper;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.PreregisterResponse;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.RegisterResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Registered by the field objects as their text and focus listener; only onTextChanged does work,
 * and the focus and before/after callbacks are empty.
 */
public class RegistrationHelper implements TextWatcher, View.OnFocusChangeListener {
    public Context context;
    private RelativeLayout mErrorLayout;
    /**
     * One string used both as the map key and as the ZipField constructor argument.
     */
    private final String zipCodeField="zip";
    private final MarketingMaterialsManager mMarketing;
    /**
     * Stays null until activateClass activates a field whose type is "email"; clickable texts get
     * whatever value it holds when they are built.
     */
    EmailField emailField;
    public Profile profile=new Profile();
    /**
     * False until displayViews has activated every field and linked neighbors; while false,
     * onTextChanged, checkFields and notifyFieldsOnFocusChanged do nothing.
     */
    private boolean arrFilled=false;
    private StandardButtonHelper mButton;
    public View mFragmentView;
    private String nextPageName;
    private String nextFragmentTag;
    private ContinueActions continueAction;
    private int headerLayoutId;

    /**
     * Only the fields activated on this page, keyed by their page entry name; map holds every
     * supported field whether used or not.
     */
    HashMap<String, RegistrationField> fieldMap = new HashMap<>();
    Typeface defaultTypeface;

    /**
     * setContinueAction picks the constant from a page string; any unrecognized action string
     * becomes REGISTER.
     */
    public enum ContinueActions {
        NONE(0),
        PREREGISTER(1),
        REGISTER(2); // default when no other action matches

        int actionNumber;
        ContinueActions(int actionNumber)
        {
            this.actionNumber = actionNumber;
        }
    }

    public RegistrationFragment registrationFragment;
    /**
     * Activated fields in page order; validation, neighbor linking, profile filling and the zip
     * lookup all walk this list.
     */
    private ArrayList<RegistrationField> arr = new ArrayList<>();
    public HashMap<String, RegistrationField> map;
    boolean noPreregister = false;


    /**
     * The given profile replaces the default new Profile(), so fields fill and requests send the
     * caller's object. The typeface is loaded from an asset path held in a string resource and
     * later applied to the continue button text.
     */
    public RegistrationHelper(Context context, View mFragmentView, StandardButtonHelper mButton, RelativeLayout mErrorLayout, RegistrationFragment registrationFragment, Profile profile) {
        this.context=context;
        this.mFragmentView=mFragmentView;
        this.mButton=mButton;
        this.mErrorLayout=mErrorLayout;
        this.registrationFragment = registrationFragment;
        this.emailField=null;
        this.profile=profile;
        mMarketing = MarketingMaterialsManager.get(context);

        defaultTypeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.inter_san_medium));
    }

    /**
     * Resolves marketing material "valid_zip_codes" and parses its text with Gson into ZipCodes.
     * It returns an empty list when the material or its text is missing, or when parsing throws; a
     * parse error is only logged.
     */
    private List<String> loadValidZipCodes() {
        MarketingMaterial mktMatResolvedMktMaterial;
        mktMatResolvedMktMaterial = mMarketing.resolve("valid_zip_codes"); // json string of all zip codes

        List<String> validZips = new ArrayList<>();

        if(mktMatResolvedMktMaterial!= null) {
            try {
                if(mktMatResolvedMktMaterial.getText() != null){
                    validZips = new Gson().fromJson(mktMatResolvedMktMaterial.getText(), ZipCodes.class).getListOfZipCodes();
                }
            } catch (Exception e) {
                CLog.e("Unable to parse ZipCodes JSON", e.getMessage());
            }
        }
        return validZips;
    }

    /**
     * A type of exactly "sectionHeader" inflates the header layout; any other type gets the footer
     * layout. A null text leaves the layout's own text, and the view is appended to the fields
     * container after whatever was added before it.
     */
    private void processSectionHeader(String attr, String type) {
        RelativeLayout mLayout;
        TextView mTv;

        LinearLayout mParent=mFragmentView.findViewById(R.id.registrationFields);
        LayoutInflater inflater = LayoutInflater.from(context);

        if(type.equals("sectionHeader")) {
            mLayout = (RelativeLayout) inflater.inflate(R.layout.section_header, null, false);
            mTv=mLayout.findViewById(R.id.sectionHeaderTv);
        } else {
            mLayout = (RelativeLayout) inflater.inflate(R.layout.section_footer, null, false);
            mTv=mLayout.findViewById(R.id.sectionFooterTv);
        }
        if(mTv!=null && attr!=null) {
            mTv.setText(attr);
        }
        mParent.addView(mLayout);
    }

    @SuppressLint("ResourceType")
    private void setContinueButtonStyleAttributes(String className) {

        final int[] RESOURCE_IDS = {android.R.attr.background, R.attr.buttonText};

        // The style is the first "_" part of a continue entry, e.g. continueMain for a
        // hypothetical entry continueMain_register_none.
        int resourceId = getResource(className, "style");

        // With no style of that name the button keeps its layout appearance and label.
        if(resourceId!=0) {
            TypedArray ta = context.obtainStyledAttributes(resourceId, RESOURCE_IDS);
            RelativeLayout button = (RelativeLayout) mFragmentView.findViewById(R.id.continueContainer);
            TextView textView = (TextView) mFragmentView.findViewById(R.id.fld_button_text);

            // Index 0 is background and 1 is buttonText, following the order of RESOURCE_IDS.
            button.setBackground(ta.getDrawable(0));
            textView.setText(ta.getString(1));
            // The typeface is set after the text appearance so the asset font replaces any font
            // the style supplies.
            textView.setTextAppearance(context, resourceId);
            textView.setTypeface(defaultTypeface);
            ta.recycle();
        }
    }

    /**
     * Only views whose layout params carry margins are changed; any other view is left as is.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginParams.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @SuppressLint("ResourceType")
    public void activateClass(String className, TypedArray ta, boolean defaultValueIsChecked, boolean needsValidation, int marginTop) {

        String title; String text; String[] choices=new String[0];
        String header; String footer;
        String[] neighbors=new String[0];
        Drawable icon; boolean isOptional; boolean lineAbove;
        String fieldType;
        Drawable drawableRight;
        int choicesResource; int neighborResource; int iconResource;
        boolean showLineBelow; boolean topRowElement;


        Drawable drawableLeft = ta.getDrawable(0);
        title = ta.getString(1);
        text = ta.getString(2);
        // A resource id of 0 means the attribute is absent, so choices and neighbors stay empty
        // arrays.
        choicesResource = ta.getResourceId(3,0);
        if(choicesResource!=0)
            choices=context.getResources().getStringArray(choicesResource);
        footer = ta.getString(4);
        header = ta.getString(5);
        neighborResource = ta.getResourceId(6,0);
        if(neighborResource!=0)
            neighbors=context.getResources().getStringArray(neighborResource);
        // The icon is built from a resource id; a missing icon leaves it null.
        iconResource=ta.getResourceId(7,0);
        if(iconResource!=0) {
            icon = ContextCompat.getDrawable(context, iconResource);
        } else {
            icon=null;
        }
        isOptional=ta.getBoolean(8,false);
        lineAbove=ta.getBoolean(9,false);
        fieldType=ta.getString(10);
        drawableRight = ta.getDrawable(11);
        showLineBelow = ta.getBoolean(12, false);
        topRowElement = ta.getBoolean(13, false);


        RegistrationField regField = map.get(className);
        regField.setFieldName(className);
        regField.setNeighborStrings(neighbors);
        regField.setFieldHeader(header);
        regField.setFieldFooter(footer);

        // A left drawable takes precedence; the icon is set only when the style has no
        // drawableLeft.
        if(drawableLeft==null) {
            regField.setIcon(icon);
        }
        if (drawableRight != null) {

            regField.setDrawableRight(drawableRight);
        }
        if (drawableLeft != null) {
            regField.setDrawableLeft(drawableLeft);
        }

        regField.setOptional(isOptional);
        // Only switches the line above on; a false attribute leaves the field's current setting.
        if (lineAbove) {
            regField.setShowLineAbove(true);
        }
        regField.setTopRowElement(topRowElement);
        regField.setShowLineBelow(showLineBelow);
        //if field type is a dialog then get the additional attributes of title, text
        if ("dialogField".equals(fieldType)) {
            regField.setDialogBoxTitle(title);
            regField.setDialogText(text);
            regField.setDialogValues(choices);
            regField.setDrawableLeft(drawableLeft);
            regField.setShowDefaultValue(defaultValueIsChecked);
            regField.setNeedValidation(needsValidation);
            regField.setMarginTop(marginTop);
            regField.setProfile(profile);
        }

        // Runs once every setter above has been applied. The field then goes into arr for
        // validation and neighbor linking, and into fieldMap for lookup by name.
        regField.inflateField();
        arr.add(regField);
        fieldMap.put(className, regField);


        // Only the EmailField in initHashMap is built with "email", which the cast relies on.
        if (regField.getType().equals("email")) {
            emailField = (EmailField)regField;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

    }

    /**
     * Hides the error view on every edit. Once arrFilled is set, each field is checked with
     * isValidCustom when that returns non-null, otherwise with isValid. Optional empty fields are
     * skipped. Any failure disables the button, and it is enabled only if none failed. Example: an
     * optional empty phone, a valid email and a valid zip give enable; a bad zip gives disable.
     */
    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        mErrorLayout.setVisibility(View.GONE);
        int goodCount=0;
        if (arrFilled) {
            goodCount=1;
            for (RegistrationField rc: arr) {
                boolean isValidBool = rc.isValidCustom() != null ? rc.isValidCustom() : rc.isValid();
                if(!(rc.isOptional() && rc.isEmpty()) && !isValidBool) { //Not required and empty should not fail validation
                    goodCount=0;
                    enableContinueButton(false);
                }
            }
            if (goodCount==1) {
               enableContinueButton(true);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable ed) {
    }

    /**
     * Runs the same validation pass as onTextChanged, for callers that need it without a text
     * event.
     */
    public void checkFields() {
        mErrorLayout.setVisibility(View.GONE);
        int goodCount=0;
        if (arrFilled) {
            goodCount=1;
            for (RegistrationField rc: arr) {
                boolean isValidBool = rc.isValidCustom() != null ? rc.isValidCustom() : rc.isValid();
                if(!(rc.isOptional() && rc.isEmpty()) && !isValidBool) //Not required and empty should not fail validation
                {
                    goodCount=0;
                    enableContinueButton(false);
                }
            }
            if (goodCount==1) {
                enableContinueButton(true);
            }
        }
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }

    /**
     * Builds a fresh instance of every supported field type, keyed by the entry name a page array
     * uses. The map must exist before parseAndProcessInputs. The first constructor argument is not
     * always the key: namePrimary and firstName both pass "primary", and the three dialog fields
     * all pass "dialog".
     */
    public void initHashMap() {
        map = new HashMap<>();

        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout mParent=mFragmentView.findViewById(R.id.registrationFields);

        // put all supported RegistrationField types here
        map.put("username", new UsernameField("username", context, mParent, inflater, this));
        map.put("email", new EmailField("email", context, mParent, inflater, this));
        map.put("regToken", new RegistrationTokenField("regToken", context, mParent, inflater, this));
        map.put("activationCode", new ActivationCodeField("activationCode", context, mParent, inflater, this));
        map.put("enrollmentCode", new EnrollmentCodeField("enrollmentCode", context, mParent, inflater, this));
        map.put("dob", new DOBField("dob", context, mParent, inflater, this));
        map.put("namePrimary", new NamePrimaryField("primary", context, mParent, inflater, this));
        map.put("firstName", new FirstNameField("primary", context, mParent, inflater, this));
        map.put("nameSecondary", new NameSecondaryField("secondary", context, mParent, inflater, this));
        map.put("phoneNumber", new PhoneNumberField("phone", context, mParent, inflater, this));
        map.put("id", new IDField("id", context, mParent, inflater, this));
        map.put("groupId", new GroupIdField("groupId", context, mParent, inflater, this));
        map.put("policyNumber", new PolicyNumberField("policyNumber", context, mParent, inflater, this));
        map.put(zipCodeField, new ZipField(zipCodeField, context, mParent, inflater, this));
        map.put("driverLicense", new DriverLicenseField("driverLicense", context, mParent, inflater, this));
        map.put("vehicleRegistration", new VehicleRegistrationField("vehicleRegistration", context, mParent, inflater, this));
        map.put("localChapter", new LocalChapterField("localChapter", context, mParent, inflater, this));
        map.put("militaryStatusDialog", new DialogMilitaryField("dialog", context, mParent, inflater, this));
        map.put("ageDialog", new DialogAgeField("dialog", context, mParent, inflater, this));
        map.put("driveForWorkDialog", new DialogDriveForWorkField("dialog", context, mParent, inflater, this));
        // The context is cast to DwApp here, so this helper must be built with that context type.
        map.put("tosAcceptanceField", new TOSAcceptanceField((DwApp) context,"tosAcceptanceField", mParent, inflater, this));
    }

    @SuppressLint("ResourceType")
    public void parseAndProcessInputs() {

        LayoutInflater inflater = LayoutInflater.from(context);

        boolean defaultValueIsChecked=false;
        boolean needsValidation=false;
        int marginTop=0;

        String pageValue = registrationFragment.getCurrentPageName();
        CLog.v("RegistrationFragment", "Page Value: " + pageValue);

        // A page with no array of its name resolves to id 0, and getStringArray then throws
        // Resources.NotFoundException.
        String[] fields = context.getResources().getStringArray(getResource(pageValue, "array"));
        for(String fieldName : fields) {

            // Continue entries need at least three "_" parts: button style, action and next page.
            // Example: continueMain_preregister_none sets action PREREGISTER and nextPageName
            // "none". Processing continues below, where the entry is skipped only if no style
            // carries its full name.
            if(fieldName.length()>8 && fieldName.substring(0,8).equals("continue")) {
                String[] continueData = fieldName.split("_");
                setContinueButtonStyleAttributes(continueData[0]);
                setContinueAction(continueData[1]);
                nextPageName = continueData[2];
                setNextFragmentTag();
            }

            final int[] TYPE = {R.attr.type};
            String elType;
            // An entry with no matching style gets a null type and falls to the last branch, which
            // also does nothing without a style.
            int styleResource = getResource(fieldName, "style");
            if(styleResource!=0) {
                TypedArray ta4 = context.obtainStyledAttributes(getResource(fieldName, "style"), TYPE);
                elType = ta4.getString(0);
            } else {
                elType =null;
            }


            if(elType != null && (elType.equals("sectionHeader") || elType.equals("sectionFooter"))) {

                final int[] RESOURCE_IDS = {android.R.attr.text};
                int styleResource2 = getResource(fieldName, "style");
                if (styleResource2 != 0) {
                    TypedArray ta1 = context.obtainStyledAttributes(styleResource2, RESOURCE_IDS);

                    String text = ta1.getString(0);
                    processSectionHeader(text, elType);

                    ta1.recycle();
                }

            } else if(elType != null && elType.equals("clickableTv")) {
                final int[] CC_IDS = {R.attr.pushLink, R.attr.marginTopDp, R.attr.plural, R.attr.buttonText, R.attr.clickableTextLinkPlural, R.attr.clickableTextLinkSingular};
                int styleResource3 = getResource(fieldName, "style");
                if (styleResource3 != 0) {
                    TypedArray ta2 = context.obtainStyledAttributes(getResource(fieldName, "style"), CC_IDS);

                    boolean plural = ta2.getBoolean(2, true);
                    int pushLinkResource = ta2.getResourceId(3, 0);
                    String pushLinkTitle = ta2.getString(3);
                    String pushLinkType = ta2.getString(5);
                    String pushLinkPlural = ta2.getString(4);

                    new ClickableTv(pushLinkPlural, pushLinkResource, pushLinkTitle, pushLinkType, plural, context, registrationFragment, emailField, inflater, mFragmentView);

                    ta2.recycle();
                }
            } else {

                // This order defines the indices activateClass reads, so the two must change
                // together.
                final int[] REGISTRATION_IDS = {
                        android.R.attr.drawableLeft, R.attr.dialogBoxTitle, R.attr.dialogText, R.attr.dropdownChoices,
                        R.attr.fieldFooter, R.attr.fieldHeader, R.attr.fieldNeighbors, R.attr.icon, R.attr.optional,
                        R.attr.showLineAbove, R.attr.type, android.R.attr.drawableRight, R.attr.showLineBelow, R.attr.topRowElement};

                int styleResource4 = getResource(fieldName, "style");
                if (styleResource4 != 0) {
                    TypedArray fieldAttrs = context.obtainStyledAttributes(getResource(fieldName, "style"), REGISTRATION_IDS);
                    // Each extra flag comes from its own obtainStyledAttributes call. Defaults are
                    // show default true, needs validation false and margin 0;
                    // getDimensionPixelSize converts the dimension to pixels.
                    final int[] DEFAULT_VALUE = {R.attr.showDefaultValue};
                    final int[] NEEDS_VALIDATION = {R.attr.needsValidation};
                    final int[] MARGIN_TOP = {R.attr.marginTopDp};

                    TypedArray defaultValueAttrs = context.obtainStyledAttributes(getResource(fieldName, "style"), DEFAULT_VALUE);
                    defaultValueIsChecked = defaultValueAttrs.getBoolean(0, true);

                    TypedArray needsValidationAttrs = context.obtainStyledAttributes(getResource(fieldName, "style"), NEEDS_VALIDATION);
                    needsValidation = needsValidationAttrs.getBoolean(0, false);

                    TypedArray mgn = context.obtainStyledAttributes(getResource(fieldName, "style"), MARGIN_TOP);
                    marginTop = mgn.getDimensionPixelSize(0, 0);

                    activateClass(fieldName, fieldAttrs, defaultValueIsChecked, needsValidation, marginTop);

                    fieldAttrs.recycle();
                }
            }
        }
    }

    /**
     * Matching ignores case. Anything other than none or preregister, including register or a
     * misspelling, selects REGISTER.
     */
    public void setContinueAction(String action)
    {
        if(action.toLowerCase().equals("none"))
            this.continueAction = ContinueActions.NONE;
        else if(action.toLowerCase().equals("preregister"))
            this.continueAction = ContinueActions.PREREGISTER;
        else
            this.continueAction = ContinueActions.REGISTER;
    }
    /**
     * Reads nextPageName, so it must follow that assignment. A name the activity can build a
     * fragment for is used as is, "none" maps to RegisterTermsFragment, and anything else reuses
     * RegistrationFragment to show that page.
     */
    public void setNextFragmentTag()
    {
        if (registrationFragment.mActivity.getNewFragment(nextPageName) != null)
            this.nextFragmentTag = this.nextPageName;
        else if (nextPageName.toLowerCase().equals("none"))
            this.nextFragmentTag = "RegisterTermsFragment";
        else
            this.nextFragmentTag = "RegistrationFragment"; //Loop back to this page
    }
    public String getNextFragmentTag()
    {return this.nextFragmentTag;}
    public String getNextPageName()
    {return this.nextPageName;}

    @SuppressLint("DiscouragedApi")
    public int getResource(String resName, String defType) {

        if(resName==null || resName.equals("")) return 0;

        return this.context.getResources().getIdentifier(resName, defType, context.getPackageName());

    }

    /**
     * Passes the source field and its text to each of its linked neighbors. It has no effect until
     * displayViews has linked them and set arrFilled.
     */
    public void notifyFieldsOnFocusChanged(RegistrationField regField, String text) {
        if(arrFilled) {
            for( RegistrationField regFieldInArr: regField.getNeighbors()) {
                regFieldInArr.processFocusAutofill(regField,text);
            }
        }

    }

    /**
     * The header is added first so it sits above the parsed entries. headerLayoutId must already
     * be set, because the default 0 is not a layout.
     */
    public void displayViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout mParent=mFragmentView.findViewById(R.id.registrationFields);
        RelativeLayout header = (RelativeLayout) inflater.inflate(headerLayoutId, null, false);
        mParent.addView(header);

        parseAndProcessInputs();

        // For each field, its neighbors are the activated fields whose trimmed name appears in its
        // neighbor strings. Example: a zip field listing dob gets the DOBField if dob is on this
        // page; listed names not on the page are dropped.
        for (RegistrationField mainField : arr) {
            String[] neighBorValues = mainField.getNeighborStrings();
            ArrayList<RegistrationField> neighBorObjects = new ArrayList<RegistrationField>();
            for (RegistrationField neighBorField : arr) {
                if(neighBorValues.length> 0 && Arrays.asList(neighBorValues).contains(neighBorField.getFieldName().toString().trim())){
                    neighBorObjects.add(neighBorField);
                }
            }
            mainField.setNeighbors(neighBorObjects);
        }

        // Set last so that validation and autofill never run against fields that are not yet
        // linked.
        arrFilled=true;
    }

    public void enableContinueButton(boolean enable) { mButton.setEnabled(enable); }


    public void setHeaderLayoutId(int layoutId)
    {
        this.headerLayoutId = layoutId;
    }

    /**
     * Carries the shared profile as a Parcelable under "profile", plus the next page name, to the
     * next fragment.
     */
    public Bundle getProfileBundle()
    {
        Bundle extras = new Bundle();
        extras.putParcelable("profile", profile);
        extras.putString("nextPageName", nextPageName);

        return extras;
    }
    /**
     * Asks each field in page order to write into the shared profile, skipping fields that report
     * they already filled it.
     */
    public void fillAllProfileObjects()
    {
        for(RegistrationField field : this.arr)
        {
            if(!field.didFillProfile(profile))
                field.fillProfile(profile);

        }

    }
    /**
     * Runs the page's continue action: moves to the next page, preregisters or registers.
     */
    public void continueButtonAction(Model continueModel) {
        // With pre-registration switched off in resources, a PREREGISTER action falls through to
        // register. A page without a continue entry leaves continueAction null, which also ends up
        // in register.
        final boolean preRegisterEnabled = context.getResources().getBoolean(R.bool.pref_enablePreRegister);

        if(this.continueAction == ContinueActions.NONE)
        {
            registrationFragment.jumpToNextPage();
        }
        else if(this.continueAction == ContinueActions.PREREGISTER && preRegisterEnabled) {
            // The TypeTokens give UserManager the generic request and response types for
            // serialization, and the fragment's observers receive the outcome.
            UserManager.get(context).preregister(
                    new TypeToken<Profile>() {}.getType(),
                    profile,
                    new TypeToken<PreregisterResponse<Profile>>() {}.getType(),
                    registrationFragment.getPreRegisterObserver()
            );
        }
        else {
            UserManager.get(context).register(
                    new TypeToken<Profile>() {}.getType(),
                    profile,
                    new TypeToken<RegisterResponse<CoreProfile>>() {}.getType(),
                    registrationFragment.getRegistrationObserver()
            );
        }

        // Show Loading
        mButton.setLoading(true);
    }
    /**
     * Returns false when the zip list is empty or the page has no field of type "zip". Otherwise
     * it checks the first such field's trimmed text: with the list ["12345"], an entry of " 12345
     * " gives true.
     */
    public boolean isZipCodeInList() {

        List<String> zips = loadValidZipCodes();
        boolean isInList = false;

        if (!zips.isEmpty()) {
            for (RegistrationField mainField : arr) {
                if (Objects.equals(mainField.type, "zip")) {
                    String zipCode = mainField.getEditText().getText().toString().trim();
                    isInList = loadValidZipCodes().contains(zipCode);
                    break;
                }
            }
        }
        return isInList;
    }

    /**
     * Does exactly what the continue button does.
     */
    public void skipAction(Model continueModel) {
        continueButtonAction(continueModel);
    }

    /**
     * Finds only fields activated on this page by their entry name, and returns null for any other
     * name.
     */
    public RegistrationField getRegFieldFromName(String name)
    {
        return fieldMap.get(name);
    }
}
