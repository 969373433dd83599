/*
 * Defines every user-facing text the game needs as abstract getters, and adds a factory that picks
 * a concrete translation from a language code. Callers get an instance from forLanguage and then
 * read labels from it; the base class holds no fields. There are three kinds of getter: plain ones
 * that return a single label, ones that take a hidePrefix flag for labels written in front of a
 * value, and ones that take index0 to choose one of several related labels.
 */
package app.game.strings;

/**
 * Subclasses must override every abstract method below to be concrete. Adding a getter here
 * therefore means adding it to each translation class, or that class stops compiling.
 */
public abstract class LocalizedStrings {
    /**
     * Tests the language code against one prefix per translation, in a fixed order, and returns a
     * new instance for the first test that matches. The order of the if statements decides which
     * translation wins. language must not be null, because startsWith is called on it directly.
     */
    public static LocalizedStrings forLanguage(String language) {
        if (language.startsWith(""))
            return new EnglishStrings();
        if (language.startsWith(""))
            return new SpanishStrings();
        if (language.startsWith(""))
            return new BulgarianTexts();
        // Reached only when no prefix test matches. Unknown codes fall back to English, so the
        // factory never returns null.
        return new EnglishStrings();
    }

    /**
     * Plain getters like this one take no arguments and return one complete label.
     */
    public abstract String shareWith();

    public abstract String options();

    public abstract String statsCodePrompt();

    public abstract String solution();

    public abstract String orientation();

    public abstract String invalidImportCode();

    public abstract String statistics();

    public abstract String vertical();

    public abstract String importing();

    public abstract String twitter();

    public abstract String quickStart();

    public abstract String androidAppName();

    public abstract String undo();

    public abstract String rate();

    public abstract String updateAvailableMessage();

    public abstract String update();

    public abstract String russianEasy();

    public abstract String updatePromptForAd();

    public abstract String exitButton();

    public abstract String russianHard();

    public abstract String later();

    public abstract String score();

    public abstract String yes();

    public abstract String scoreLabel();

    public abstract String buyAdFree();

    public abstract String showStatus();

    public abstract String banner();

    public abstract String solutionOnly();

    public abstract String fullScreen();

    public abstract String sound();

    public abstract String mode();

    public abstract String statisticsMenu();

    public abstract String noCustom();

    public abstract String statisticsTitle();

    public abstract String custom();

    public abstract String winStreak();

    public abstract String advertising();

    public abstract String background();

    public abstract String always();

    public abstract String water();

    public abstract String animations();

    public abstract String emerald();

    public abstract String appearance();

    public abstract String amber();

    public abstract String automatic();

    public abstract String midnight();

    public abstract String autoComplete();

    public abstract String orchid();

    public abstract String averageResult();

    public abstract String ruby();

    public abstract String blue();

    public abstract String time();

    public abstract String reverse();

    public abstract String totals();

    public abstract String simpleStyle();

    public abstract String victory();

    public abstract String green();

    public abstract String victories();

    public abstract String cancel();

    /**
     * Getters that take hidePrefix return the label meant to stand in front of a value. In
     * SpanishStrings, true yields an empty string and false yields the label with a trailing colon
     * and space.
     */
    public abstract String currentPrefix(boolean hidePrefix);

    /**
     * Getters that take index0 select one label from a small family by position. In
     * SpanishStrings, a switch handles this, and indexes it does not list fall to its default
     * branch instead of throwing.
     */
    public abstract String stateText(int index0);

    public abstract String red();

    public abstract String blankA1();

    public abstract String exit();

    public abstract String gameNumberPrefix(boolean hidePrefix);

    public abstract String choiceText(int index0);

    public abstract String bestResult();

    public abstract String blankB1();

    public abstract String export();

    public abstract String defeatsPrefix(boolean hidePrefix);

    public abstract String choiceTextC(int index0);

    public abstract String current();

    /**
     * Returns a location string rather than display text. SpanishStrings points it at a help page
     * inside its own language folder.
     */
    public abstract String helpFileUrl();

    public abstract String facebook();

    public abstract String ratePrefix(boolean hidePrefix);

    public abstract String levelText(int index0);

    public abstract String dealCards();

    public abstract String blankD1();

    public abstract String help();

    public abstract String scorePrefix(boolean hidePrefix);

    public abstract String sizeText(int index0);

    public abstract String shuffle();

    public abstract String resizeHint();

    public abstract String hint();

    public abstract String timePrefix(boolean hidePrefix);

    public abstract String automaticMode();

    public abstract String askAdForSolution();

    public abstract String importAction();

    public abstract String winsPrefix(boolean hidePrefix);

    public abstract String classic();

    public abstract String reviewSolutionHint();

    public abstract String cancelDialog();

    public abstract String optionalLabelH(boolean hidePrefix);

    public abstract String simpleMode();

    public abstract String congratulations();

    public abstract String more();

    public abstract String optionalLabelI(boolean hidePrefix);

    public abstract String english();

    public abstract String startNewGameQuestion();

    public abstract String play();

    public abstract String optionalLabelJ(boolean hidePrefix);

    public abstract String face();

    public abstract String noMoreMoves();

    public abstract String newGame();

    public abstract String optionalLabelK(boolean hidePrefix);

    public abstract String french();

    public abstract String unsolvableWarning();

    public abstract String newLabel();

    public abstract String optionalLabelL(boolean hidePrefix);

    public abstract String large();

    public abstract String changeNextGameNotice();

    public abstract String nextGame();

    public abstract String optionalLabelM(boolean hidePrefix);

    public abstract String cardSizeTitle();

    public abstract String noConfirmPrompt();

    public abstract String blankN();

    public abstract String optionalLabelN(boolean hidePrefix);

    public abstract String effects();

    public abstract String quitGameQuestion();

    public abstract String optionsMenu();

    public abstract String gameTitle();

    public abstract String blankO1();

    public abstract String playButton();

    public abstract String general();

    public abstract String resetStatsQuestion();

    public abstract String close();

    public abstract String horizontal();

    public abstract String myStatsTitle();

    public abstract String blankR();

    public abstract String last();

    public abstract String solvedGameDescription();

    public abstract String noThanks();

    public abstract String deck();

    /**
     * Also a location rather than display text, and each translation returns its own value.
     */
    public abstract String facebookIconUrl();

    public abstract String redo();

    public abstract String left();

    public abstract String connectionError();

    public abstract String restart();

    public abstract String right();

    public abstract String unknownError();

    public abstract String restartGame();

    public abstract String defeats();

    public abstract String pleaseWait();

    public abstract String closeGame();

    public abstract String blankW0();

    public abstract String connectionError2();

    public abstract String restartThisGame();

    public abstract String moves();

    public abstract String unknownError2();

    public abstract String selectGame();

    public abstract String never();

    public abstract String blankY1();

    public abstract String share();

    public abstract String noAds();

    /**
     * Last abstract getter. Any new label added after it still needs an override in every
     * subclass.
     */
    public abstract String exporting();

}
