package com.talvario.drivewell.cards;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.types.MarketingMaterial;

/**
 * This manager is responsible for handling the embedded learning card view and its listeners.
 */
public class EmbeddedLearningCardManager extends DashboardCardManager {

    public static final String TAG = "EmbeddedLearningCardManager";

    private TextView cardTitle;
    private TextView cardFooter;

    public EmbeddedLearningCardManager() {
        super(R.layout.embedded_learning_card);
    }

    /**
     * Returns the text from the given marketing key.
     */
    private String getMarketingMaterialText(String marketingString) {
        MarketingMaterial marketingMaterial;
        marketingMaterial = mMarketing.resolve(marketingString);
        // A missing marketing entry or one without text yields an empty string, so the card never
        // shows null and configureUI never needs its own null checks.
        return marketingMaterial != null && marketingMaterial.getText() != null ? marketingMaterial.getText() : "";
    }

    /**
     * Dismisses the card when the dismiss view is clicked.
     */
    private void onDismissClick(View view) {
        onCardDismiss();
    }

    /**
     * This populates all of the text fields in the card view according to what is mapped in the
     * corresponding marketing keys.
     */
    public void configureUI() {
        cardTitle.setText(getMarketingMaterialText("EMBEDDED_LEARNING_CARD.HEADER_TEXT"));
        ((TextView) mCardView.findViewById(R.id.instruction1)).setText(getMarketingMaterialText("EMBEDDED_LEARNING_CARD.INSTRUCTION1"));
        ((TextView) mCardView.findViewById(R.id.instruction2)).setText(getMarketingMaterialText("EMBEDDED_LEARNING_CARD.INSTRUCTION2"));
        cardFooter.setText(getMarketingMaterialText("EMBEDDED_LEARNING_CARD.FOOTER_TEXT"));
    }

    /**
     * Inherited from parent.
     */
    @Override
    public View createView() {
        super.createView();

        // setupView must run after super.createView, since it looks up children of mCardView,
        // which only exists once the parent has inflated the layout.
        setupView();

        return mCardView;
    }

    /**
     * Sets shared preferences for the Embedded Learning Card to false in order to allow the card
     * to "hide" itself.
     */
    public void onCardDismiss() {
        // make this invisible and save some prefs
        hide(true);
        // apply writes the preference asynchronously; the card is hidden immediately regardless,
        // so a late write does not delay the dismissal.
        mActivity.getSharedPreferences()
                .edit()
                .putBoolean("PREF_SHOULD_SHOW_EMBEDDED_LEARNING_CARD", false)
                .apply();
    }


    /**
     * Inherited from parent. Updates the view when the Dashboard is resumed.
     */
    @Override
    public void onDashboardResumed() {
        // configureUI relies on cardTitle and cardFooter, which setupView assigns; createView must
        // therefore have run before the first resume.
        super.onDashboardResumed();

        // Make sure things are up to date on resume.
        configureUI();
    }

    /**
     * Initializes all of the text fields in the Embedded Learning Card.
     */
    public void setupView() {
        // find and configure various views that we need.

        cardTitle = (TextView) mCardView.findViewById(R.id.cardTitle);
        cardFooter = (TextView) mCardView.findViewById(R.id.cardFooter);
        cardTitle.setTypeface(cardTitle.getTypeface(), Typeface.BOLD);
        // The footer copies the title's typeface, not its own, so any font family set on the
        // footer in the layout is replaced by the title's, in bold.
        cardFooter.setTypeface(cardTitle.getTypeface(), Typeface.BOLD);

        // Set Listeners
        mCardView.findViewById(R.id.dismiss).setOnClickListener(this::onDismissClick);
    }

    // Static entry point used by AccountDeletionClickRouter
    public static void onViewClicked(EmbeddedLearningCardManager manager, View view) {
        manager.onDismissClick(view);
    }
}
