/*
 * Supplies Bulgarian text for a card game's user interface by overriding each accessor of
 * LocalizedStrings with fixed string literals, so code holding a LocalizedStrings reference
 * receives these texts. Most methods take no argument and return one constant. The prefix methods
 * take a boolean that either suppresses the label or returns it ready for a value to be appended.
 * The int-taking methods switch over small codes. No fields are declared, so nothing is shared
 * between calls and they may come in any order.
 */
package app.game.strings;

/**
 * With no instance state, every result depends only on the method called and its argument, so one
 * instance can serve any number of callers.
 */
public class BulgarianTexts extends LocalizedStrings {
	@Override
	public String shareWith() {
		return "Сподели чрез";
	}

	@Override
	public String options() {
		return "";
	}

	@Override
	public String statsCodePrompt() {
		return "Въведете код за статистики";
	}

	@Override
	public String solution() {
		return "";
	};

	@Override
	public String orientation() {
		return "";
	}

	@Override
	public String invalidImportCode() {
		return "Невалиден код!";
	}

	@Override
	public String statistics() {
		return "";
	}

	@Override
	public String vertical() {
		return "";
	}

	@Override
	public String importing() {
		// Same literal as pleaseWait and exporting; each is a separate copy, so rewording one
		// leaves the other two unchanged.
		return "Моля, изчакайте...";
	}

	@Override
	public String twitter() {
		// Returns the service name in Latin script rather than transliterated, as facebook does
		// further down.
		return "Twitter";
	}

	@Override
	public String quickStart() {
		return "Бърз старт";
	}

	@Override
	public String androidAppName() {
		return "";
	}

	@Override
	public String undo() {
		return "";
	}

	@Override
	public String rate() {
		return "";
	}

	@Override
	public String updateAvailableMessage() {
		return "";
	}

	@Override
	public String update() {
		return "";
	};

	@Override
	public String russianEasy() {
		return "Руски лесен";
	}

	@Override
	public String updatePromptForAd() {
		return "";
	}

	@Override
	public String exitButton() {
		return "";
	};

	@Override
	public String russianHard() {
		return "Руски труден";
	}

	@Override
	public String later() {
		return "";
	}

	@Override
	public String score() {
		return "";
	}

	@Override
	public String yes() {
		return "";
	}

	@Override
	public String scoreLabel() {
		return "";
	}

	@Override
	public String buyAdFree() {
		return "Купи версия без реклами";
	}

	@Override
	public String showStatus() {
		return "";
	}

	@Override
	public String banner() {
		return "";
	}

	@Override
	public String solutionOnly() {
		return "Само решими";
	}

	@Override
	public String fullScreen() {
		return "Цял екран";
	}

	@Override
	public String sound() {
		return "";
	}

	@Override
	public String mode() {
		return "";
	}

	@Override
	public String statisticsMenu() {
		return "";
	}

	@Override
	public String noCustom() {
		return "";
	}

	@Override
	public String statisticsTitle() {
		return "";
	}

	@Override
	public String custom() {
		return "";
	}

	@Override
	public String winStreak() {
		return "";
	}

	@Override
	public String advertising() {
		return "";
	}

	@Override
	public String background() {
		return "";
	}

	@Override
	public String always() {
		return "";
	}

	@Override
	public String water() {
		return "";
	}

	@Override
	public String animations() {
		return "";
	}

	@Override
	public String emerald() {
		return "";
	}

	@Override
	public String appearance() {
		return "";
	}

	@Override
	public String amber() {
		return "";
	}

	@Override
	public String automatic() {
		// Returns an abbreviated word ending in a period; autoComplete below also shortens its
		// first word the same way.
		return "Автомат.";
	}

	@Override
	public String midnight() {
		return "";
	}

	@Override
	public String autoComplete() {
		return "Автом. събиране";
	}

	@Override
	public String orchid() {
		return "";
	}

	@Override
	public String averageResult() {
		return "Среден резултат";
	}

	@Override
	public String ruby() {
		return "";
	}

	@Override
	public String blue() {
		return "";
	}

	@Override
	public String time() {
		return "";
	}

	@Override
	public String reverse() {
		return "";
	}

	@Override
	public String totals() {
		return "";
	}

	@Override
	public String simpleStyle() {
		return "";
	}

	@Override
	public String victory() {
		return "";
	}

	@Override
	public String green() {
		return "";
	}

	@Override
	public String victories() {
		return "";
	}

	@Override
	public String cancel() {
		return "";
	}

	@Override
	public String stateText(int State) {
		// Case 0, case 1 and the fall-through for any other value, negatives included, each return
		// an equal literal, so the argument never changes the result.
		switch (State) {
		case 0:
			return "";
		case 1:
			return "";
		}
		return "";
	}

	@Override
	public String currentPrefix(boolean hidePrefix) {
		// When hidePrefix is true the label is dropped entirely. Otherwise the label ends with a
		// colon and a space, so a caller passing false and then appending 12 gets the label
		// immediately followed by 12.
		return hidePrefix ? "" : "Настояща: ";
	}

	@Override
	public String red() {
		return "";
	}

	@Override
	public String blankA1() {
		return "";
	}

	@Override
	public String exit() {
		return "";
	}

	@Override
	public String choiceText(int Choice) {
		// Cases 0 to 3 and every value outside that range all return equal literals, so any
		// Choice, including out-of-range codes, yields the same text.
		switch (Choice) {
		case 0:
			return "";
		case 1:
			return "";
		case 2:
			return "";
		case 3:
			return "";
		}
		return "";
	}

	@Override
	public String gameNumberPrefix(boolean hidePrefix) {
		// Both arms of the conditional are equal literals, so hidePrefix has no effect on the
		// result.
		return hidePrefix ? "" : "";
	}

	@Override
	public String bestResult() {
		return "Най-добър резултат";
	}

	@Override
	public String blankB1() {
		return "";
	}

	@Override
	public String export() {
		return "";
	}

	@Override
	public String choiceTextC(int Choice) {
		// The Choice == 0 test selects between two equal literals, so every Choice gives the same
		// text.
		return Choice == 0 ? "" : "";
	}

	@Override
	public String defeatsPrefix(boolean hidePrefix) {
		// Follows the currentPrefix pattern: true suppresses the label, while false returns it
		// ending in a colon and a space.
		return hidePrefix ? "" : "Загуби: ";
	}

	@Override
	public String current() {
		return "";
	}

	@Override
	public String helpFileUrl() {
		// The android_asset scheme resolves to files packaged in the app's assets directory. The
		// bg segment picks the Bulgarian copy of the help page, so a file must exist at exactly
		// this path inside the assets.
		return "file:///android_asset/bg/help.html";
	}

	@Override
	public String facebook() {
		return "Facebook";
	}

	@Override
	public String levelText(int Level) {
		// The cases are listed from 3 down to 0. A switch matches by label rather than position,
		// so this order has no effect, and any other Level reaches the final return.
		switch (Level) {
		case 3:
			return "";
		case 2:
			return "";
		case 1:
			return "";
		case 0:
			return "";
		}
		return "";
	}

	@Override
	public String ratePrefix(boolean hidePrefix) {
		// Follows the same boolean pattern as the other prefix methods, returning a label that
		// ends in a colon and a space when hidePrefix is false.
		return hidePrefix ? "" : "Отношение: ";
	}

	@Override
	public String dealCards() {
		return "";
	}

	@Override
	public String blankD1() {
		return "";
	}

	@Override
	public String help() {
		return "";
	}

	@Override
	public String sizeText(int Size) {
		// Only size code 0 has its own case; every other value, including 1 and negatives, takes
		// the final return.
		switch (Size) {
		case 0:
			return "";
		}
		return "";
	}

	@Override
	public String scorePrefix(boolean hidePrefix) {
		return hidePrefix ? "" : "";
	}

	@Override
	public String shuffle() {
		return "";
	}

	@Override
	public String resizeHint() {
		// This single long literal uses typographic low and high quotation marks and an en dash.
		// It contains no line breaks, so wrapping is left to whatever displays it.
		return "За да промените размера на картите, върнете се в играта и докоснете екрана с два пръста – приближете ги или ги раздалечете; или използвайте специалните клавиши „Увеличи“ или „Намали“, ако вашето устройство има такива.";
	}

	@Override
	public String hint() {
		return "";
	}

	@Override
	public String timePrefix(boolean hidePrefix) {
		return hidePrefix ? "" : "";
	}

	@Override
	public String automaticMode() {
		return "";
	}

	@Override
	public String askAdForSolution() {
		return "Желаете ли да гледате реклама и да видите решение на играта?";
	}

	@Override
	public String importAction() {
		return "";
	}

	@Override
	public String winsPrefix(boolean hidePrefix) {
		// A false argument gives the label with a trailing colon and space; true gives the
		// suppressed form.
		return hidePrefix ? "" : "Победи: ";
	}

	@Override
	public String classic() {
		return "";
	}

	@Override
	public String reviewSolutionHint() {
		return "Моля, използвайте бутона 'Напред', за да разгледате решението.";
	}

	@Override
	public String cancelDialog() {
		return "";
	}

	@Override
	public String optionalLabelH(boolean hidePrefix) {
		return hidePrefix ? ""
				: "";
	}

	@Override
	public String simpleMode() {
		return "";
	}

	@Override
	public String congratulations() {
		return "Поздравления!";
	}

	@Override
	public String more() {
		return "";
	}

	@Override
	public String optionalLabelI(boolean hidePrefix) {
		return hidePrefix ? ""
				: "";
	}

	@Override
	public String english() {
		return "";
	}

	@Override
	public String startNewGameQuestion() {
		return "Желаете ли да започнете нова игра?";
	}

	@Override
	public String play() {
		return "";
	}

	@Override
	public String optionalLabelJ(boolean hidePrefix) {
		return hidePrefix ? ""
				: "";
	}

	@Override
	public String face() {
		return "";
	}

	@Override
	public String noMoreMoves() {
		return "Не съществуват повече ходове.";
	}

	@Override
	public String newGame() {
		return "Нова игра";
	}

	@Override
	public String optionalLabelK(boolean hidePrefix) {
		return hidePrefix ? ""
				: "";
	}

	@Override
	public String french() {
		return "";
	}

	@Override
	public String unsolvableWarning() {
		// The embedded newline splits the text into two lines: the warning about the chosen game,
		// then the question asking whether to continue.
		return "Избраната от Вас игра може да е нерешима.\nЖелаете ли да продължите?";
	}

	@Override
	public String newLabel() {
		return "";
	}

	@Override
	public String optionalLabelL(boolean hidePrefix) {
		return hidePrefix ? ""
				: "";
	}

	@Override
	public String large() {
		return "";
	}

	@Override
	public String changeNextGameNotice() {
		return "Промяната ще влезе в сила от следващата игра.";
	}

	@Override
	public String nextGame() {
		return "Следваща игра";
	}

	@Override
	public String optionalLabelM(boolean hidePrefix) {
		return hidePrefix ? ""
				: "";
	}

	@Override
	public String cardSizeTitle() {
		return "";
	}

	@Override
	public String noConfirmPrompt() {
		return "Не питай за потвърждение";
	}

	@Override
	public String blankN() {
		return "";
	}

	@Override
	public String optionalLabelN(boolean hidePrefix) {
		return hidePrefix ? "" : "";
	}

	@Override
	public String effects() {
		return "";
	}

	@Override
	public String quitGameQuestion() {
		return "Желаете ли да прекратите играта?";
	}

	@Override
	public String optionsMenu() {
		return "";
	}

	@Override
	public String gameTitle() {
		return "";
	}

	@Override
	public String blankO1() {
		return "";
	}

	@Override
	public String playButton() {
		return "";
	}

	@Override
	public String general() {
		return "";
	}

	@Override
	public String resetStatsQuestion() {
		return "Желаете ли да нулирате статистиките?";
	}

	@Override
	public String close() {
		return "";
	}

	@Override
	public String horizontal() {
		return "";
	}

	@Override
	public String myStatsTitle() {
		return "";
	}

	@Override
	public String blankR() {
		return "";
	}

	@Override
	public String last() {
		return "";
	}

	@Override
	public String solvedGameDescription() {
		return "";
	}

	@Override
	public String noThanks() {
		return "Не, благодаря";
	}

	@Override
	public String deck() {
		return "";
	}

	/** Facebook icon */
	@Override
	public String facebookIconUrl() {
		// Returns an absolute web address, unlike helpFileUrl's bundled asset, so loading this
		// icon depends on network access.
		return "http://www.cardgames.example/games/yukon/fb_icon.png";
	}

	@Override
	public String redo() {
		return "";
	}

	@Override
	public String left() {
		return "";
	}

	@Override
	public String connectionError() {
		// Identical to connectionError2; the two are separate literals and must be edited together
		// if both should keep the same wording.
		return "Връзката със сървъра не може да бъде осъществена. Моля, опитайте по-късно.";
	}

	@Override
	public String restart() {
		return "";
	}

	@Override
	public String right() {
		return "";
	}

	@Override
	public String unknownError() {
		return "Грешка! Моля, опитайте по-късно.";
	}

	@Override
	public String restartGame() {
		return "";
	}

	@Override
	public String defeats() {
		return "";
	}

	@Override
	public String pleaseWait() {
		// Matches the importing and exporting texts character for character.
		return "Моля, изчакайте...";
	}

	@Override
	public String closeGame() {
		return "Прекрати играта";
	}

	@Override
	public String blankW0() {
		return "";
	}

	@Override
	public String connectionError2() {
		// Duplicates connectionError exactly; changing one leaves the other as it was.
		return "Връзката със сървъра не може да бъде осъществена. Моля, опитайте по-късно.";
	}

	@Override
	public String restartThisGame() {
		return "Започни отново";
	}

	@Override
	public String moves() {
		return "";
	}

	@Override
	public String unknownError2() {
		// Duplicates unknownError exactly, as a separate literal that is not tied to it.
		return "Грешка! Моля, опитайте по-късно.";
	}

	@Override
	public String selectGame() {
		return "Избери игра";
	}

	@Override
	public String never() {
		return "";
	}

	@Override
	public String blankY1() {
		return "";
	}

	@Override
	public String share() {
		return "";
	}

	@Override
	public String noAds() {
		return "Без реклами";
	}

	@Override
	public String exporting() {
		// Third copy of the waiting message, shared in wording with importing and pleaseWait but
		// not linked to them.
		return "Моля, изчакайте...";
	}
}
