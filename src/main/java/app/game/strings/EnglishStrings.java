/*
 * Supplies the fixed English text for the UI by overriding the accessors of LocalizedStrings: each
 * method returns a string literal, so the class keeps no state and calls can come in any order.
 * Most methods take no arguments and name one label, prompt or message. The prefix methods take a
 * hidePrefix flag and return either a label ending in ": ", ready to have a value appended, or a
 * shorter form. The methods taking an int index choose a text by position through nested
 * comparisons.
 */
package app.game.strings;

public class EnglishStrings extends LocalizedStrings
{
	@Override public String shareWith() { return "Share with"; }
	@Override public String options() { return "Options"; }
	@Override public String statsCodePrompt() { return "Enter your statistics import code"; }
	@Override public String solution() { return "Solution"; }
	@Override public String orientation() { return "Orientation"; }
	@Override public String invalidImportCode() { return "Invalid import code!"; }
	@Override public String statisticsTitle() { return "Statistics"; }
	/**
	 * The text uses screen terms rather than the method names: vertical() yields "Portrait" and
	 * horizontal() yields "Landscape".
	 */
	@Override public String vertical() { return "Portrait"; }
	@Override public String importing() { return "Importing..."; }
	@Override public String twitter() { return "Twitter"; }
	@Override public String quickStart() { return "Quick Start"; }
	/**
	 * The game's display name appears inside several literals here and in updateAvailableMessage,
	 * updatePromptForAd, myStatsTitle and solvedGameDescription, so renaming it means editing each
	 * one.
	 */
	@Override public String androidAppName() { return "Yukon for Android"; }
	@Override public String undo() { return "Undo"; }
	@Override public String rate() { return "Rate"; }
	/**
	 * The embedded "\n" breaks the message onto two lines wherever the text is shown in a view
	 * that honours line breaks.
	 */
	@Override public String updateAvailableMessage() { return "A new version of Yukon is available.\nWould you like to update?"; }
	@Override public String update() { return "Update"; }
	@Override public String russianEasy() { return "Russian Easy"; }
	/**
	 * Same first line as updateAvailableMessage, but the second line asks for an update instead of
	 * offering a choice.
	 */
	@Override public String updatePromptForAd() { return "A new version of Yukon is available.\nPlease update to continue playing."; }
	@Override public String exit() { return "Exit"; }
	@Override public String russianHard() { return "Russian Hard"; }
	@Override public String later() { return "Later"; }
	@Override public String score() { return "Score"; }
	@Override public String yes() { return "Yes"; }
	@Override public String scoreLabel() { return "Scoring"; }
	@Override public String buyAdFree() { return "Purchase ads-free version"; }
	@Override public String showStatus() { return "Show Status"; }
	@Override public String banner() { return "Banner"; }
	@Override public String solutionOnly() { return "Solvable Only"; }
	@Override public String fullScreen() { return "Full-screen"; }
	@Override public String sound() { return "Sound"; }
	@Override public String mode() { return "Mode"; }
	/**
	 * statisticsTitle and statisticsMenu both return "Statistics", while statistics() returns the
	 * shorter "Stats".
	 */
	@Override public String statisticsMenu() { return "Statistics"; }
	/**
	 * custom() and noCustom() form a pair: "Personalized" and "Non-personalized".
	 */
	@Override public String noCustom() { return "Non-personalized"; }
	@Override public String statistics() { return "Stats"; }
	@Override public String custom() { return "Personalized"; }
	@Override public String winStreak() { return "Streaks"; }
	@Override public String advertising() { return "Advertisement"; }
	/**
	 * background() returns "Theme"; the colour names that follow are the texts shown, for example
	 * water() gives "Aqua" and ruby() gives "Rubin".
	 */
	@Override public String background() { return "Theme"; }
	@Override public String always() { return "Always"; }
	@Override public String water() { return "Aqua"; }
	@Override public String animations() { return "Animations"; }
	@Override public String emerald() { return "Emerald"; }
	@Override public String appearance() { return "Appearance"; }
	@Override public String amber() { return "Amber"; }
	@Override public String automatic() { return "Auto"; }
	@Override public String midnight() { return "Midnight"; }
	@Override public String autoComplete() { return "Auto-collect"; }
	@Override public String orchid() { return "Orchid"; }
	@Override public String averageResult() { return "Average"; }
	@Override public String ruby() { return "Rubin"; }
	@Override public String blue() { return "Blue"; }
	@Override public String time() { return "Time"; }
	/**
	 * reverse() returns "Back" and pairs with face() further down, which returns "Face".
	 */
	@Override public String reverse() { return "Back"; }
	@Override public String totals() { return "Totals"; }
	@Override public String simpleStyle() { return "Simple"; }
	@Override public String victory() { return "Victory"; }
	@Override public String green() { return "Green"; }
	@Override public String victories() { return "Wins"; }
	@Override public String cancel() { return "Cancel"; }

	/**
	 * Compares index with 0, then 1, then falls through for any other value, negative ones
	 * included; every branch returns the empty string.
	 */
	@Override
	public String stateText(int index)
	{
		if (index != 0)
		{
			if (index != 1)
				return "";
			return "";
		}
		return "";
	}

	/**
	 * With hidePrefix true the caller gets "", so the value stands alone; otherwise the trailing
	 * space lets it be appended directly, for example "Current: " + 5 gives "Current: 5".
	 */
	@Override public String currentPrefix(boolean hidePrefix) { return hidePrefix ? "" : "Current: "; }
	@Override public String red() { return "Red"; }
	@Override public String blankA1() { return ""; }
	@Override public String exitButton() { return "Exit"; }

	/**
	 * Tests index 0, 1, 2 and 3 in turn, with a final branch for any other value; each branch
	 * yields the empty string.
	 */
	@Override
	public String choiceText(int index)
	{
		if (index != 0)
		{
			if (index != 1)
			{
				if (index != 2)
				{
					if (index != 3)
						return "";
					return "";
				}
				return "";
			}
			return "";
		}
		return "";
	}

	/**
	 * Unlike the other prefix methods, the hidden form is not empty: game 42 shows as "#42" when
	 * hidden and "Game: #42" otherwise.
	 */
	@Override public String gameNumberPrefix(boolean hidePrefix) { return hidePrefix ? "#" : "Game: #"; }
	@Override public String bestResult() { return "Best"; }
	@Override public String blankB1() { return ""; }
	@Override public String export() { return "Export"; }
	/**
	 * Both outcomes of the test on index are the empty string.
	 */
	@Override public String choiceTextC(int index) { return index == 0 ? "" : ""; }
	@Override public String defeatsPrefix(boolean hidePrefix) { return hidePrefix ? "" : "Losses: "; }
	@Override public String current() { return "Current"; }
	@Override public String helpFileUrl() { return "file:///android_asset/en/help.html"; }
	@Override public String facebook() { return "Facebook"; }

	/**
	 * Same four-way layout as choiceText: indices 0 to 3 and any other value each return "".
	 */
	@Override
	public String levelText(int index)
	{
		if (index != 0)
		{
			if (index != 1)
			{
				if (index != 2)
				{
					if (index != 3)
						return "";
					return "";
				}
				return "";
			}
			return "";
		}
		return "";
	}

	@Override public String ratePrefix(boolean hidePrefix) { return hidePrefix ? "" : "Rate: "; }
	@Override public String dealCards() { return "Deal"; }
	@Override public String blankD1() { return ""; }
	@Override public String help() { return "Help"; }

	/**
	 * Only index 0 is told apart from the rest; both results are empty.
	 */
	@Override
	public String sizeText(int index)
	{
		if (index != 0)
			return "";
		return "";
	}

	@Override public String scorePrefix(boolean hidePrefix) { return hidePrefix ? "" : "Score: "; }
	/**
	 * shuffle() returns "Deck" while deck() further down returns "Layout", so look up the text
	 * rather than the name when matching a label.
	 */
	@Override public String shuffle() { return "Deck"; }
	/**
	 * The single literal is long enough to wrap in most views; it has no embedded line breaks.
	 */
	@Override public String resizeHint() { return "To adjust the size of the cards, go back to the game, touch the screen with two fingers and pinch them together or spread them apart; or use the dedicated Zoom-in/Zoom-out keys, if present on your device."; }
	@Override public String hint() { return "Hint"; }
	@Override public String timePrefix(boolean hidePrefix) { return hidePrefix ? "" : "Time: "; }
	@Override public String automaticMode() { return "Auto"; }
	@Override public String askAdForSolution() { return "Would you like to watch an Ad and see a solution of this game?"; }
	@Override public String importAction() { return "Import"; }
	@Override public String winsPrefix(boolean hidePrefix) { return hidePrefix ? "" : "Wins: "; }
	@Override public String classic() { return "Classic"; }
	@Override public String reviewSolutionHint() { return "Please use the Redo button to review the solution."; }
	@Override public String cancelDialog() { return "Cancel"; }
	/**
	 * optionalLabelH through optionalLabelN return "" on both branches, so hidePrefix does not
	 * change their result.
	 */
	@Override public String optionalLabelH(boolean hidePrefix) { return hidePrefix ? "" : ""; }
	@Override public String simpleMode() { return "Simple"; }
	@Override public String congratulations() { return "Congratulations!"; }
	@Override public String more() { return "More"; }
	@Override public String optionalLabelI(boolean hidePrefix) { return hidePrefix ? "" : ""; }
	@Override public String english() { return "English"; }
	@Override public String startNewGameQuestion() { return "Would you like to start a new game?"; }
	@Override public String play() { return "Play"; }
	@Override public String optionalLabelJ(boolean hidePrefix) { return hidePrefix ? "" : ""; }
	@Override public String face() { return "Face"; }
	@Override public String noMoreMoves() { return "No further moves can be made."; }
	@Override public String newGame() { return "New Game"; }
	@Override public String optionalLabelK(boolean hidePrefix) { return hidePrefix ? "" : ""; }
	@Override public String french() { return "French"; }
	/**
	 * As in the update messages, "\n" puts the question on its own line.
	 */
	@Override public String unsolvableWarning() { return "The game you have selected may not be solvable.\nWould you like to continue?"; }
	@Override public String newLabel() { return "New"; }
	@Override public String optionalLabelL(boolean hidePrefix) { return hidePrefix ? "" : ""; }
	@Override public String large() { return "Large"; }
	@Override public String changeNextGameNotice() { return "This change will take effect at the beginning of the next game."; }
	@Override public String nextGame() { return "Next Game"; }
	@Override public String optionalLabelM(boolean hidePrefix) { return hidePrefix ? "" : ""; }
	@Override public String cardSizeTitle() { return "Face Size"; }
	@Override public String noConfirmPrompt() { return "Do not ask for confirmation"; }
	@Override public String blankN() { return ""; }
	@Override public String optionalLabelN(boolean hidePrefix) { return hidePrefix ? "" : ""; }
	@Override public String effects() { return "Effects"; }
	@Override public String quitGameQuestion() { return "Would you like to quit this game?"; }
	@Override public String optionsMenu() { return "Options"; }
	@Override public String gameTitle() { return "Game"; }
	@Override public String blankO1() { return ""; }
	@Override public String playButton() { return "Play"; }
	@Override public String general() { return "General"; }
	@Override public String resetStatsQuestion() { return "Would you like to reset the statistics?"; }
	/**
	 * close() and closeGame() both say "Quit", while exit() and exitButton() say "Exit".
	 */
	@Override public String close() { return "Quit"; }
	@Override public String horizontal() { return "Landscape"; }
	@Override public String myStatsTitle() { return "My Examplesoft Yukon Statistics"; }
	@Override public String blankR() { return ""; }
	@Override public String last() { return "Last"; }
	@Override public String solvedGameDescription() { return "Solved a game of Examplesoft Yukon"; }
	@Override public String noThanks() { return "No, thanks"; }
	@Override public String deck() { return "Layout"; }
	@Override public String facebookIconUrl() { return "http://www.examplesoft.example/games/yukon/fb_icon.png"; }
	@Override public String redo() { return "Redo"; }
	@Override public String left() { return "Left"; }
	@Override public String connectionError() { return "Cannot connect to server. Please try again later."; }
	/**
	 * restart() and restartGame() both return "Reset"; restartThisGame() returns the longer
	 * "Restart This Game".
	 */
	@Override public String restart() { return "Reset"; }
	@Override public String right() { return "Right"; }
	@Override public String unknownError() { return "An error has occurred. Please try again later."; }
	@Override public String restartGame() { return "Reset"; }
	@Override public String defeats() { return "Losses"; }
	@Override public String pleaseWait() { return "Please wait..."; }
	@Override public String closeGame() { return "Quit This Game"; }
	@Override public String blankW0() { return ""; }
	/**
	 * Same text as connectionError(); unknownError2() likewise repeats unknownError().
	 */
	@Override public String connectionError2() { return "Cannot connect to server. Please try again later."; }
	@Override public String restartThisGame() { return "Restart This Game"; }
	@Override public String moves() { return "Moves"; }
	@Override public String unknownError2() { return "An error has occurred. Please try again later."; }
	@Override public String selectGame() { return "Select Game"; }
	@Override public String never() { return "Never"; }
	@Override public String blankY1() { return ""; }
	@Override public String share() { return "Share"; }
	/**
	 * Returns the empty string.
	 */
	@Override public String noAds() { return ""; }
	@Override public String exporting() { return "Exporting..."; }
}
