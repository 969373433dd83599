/*
 * Supplies the Spanish text for every label LocalizedStrings declares, with each override
 * returning a fixed string literal and keeping no state. Plain getters return one label. Methods
 * that take hidePrefix return either an empty string when the flag is true or a label ending in a
 * colon and space. Methods that take index0 pick a label with a switch or an if, and every
 * unlisted index goes to the final return. Several overrides repeat another method's text, each
 * from its own literal, so editing one leaves its twin unchanged.
 */
package app.game.strings;

/**
 * Being concrete, this class must override each abstract getter of LocalizedStrings. A new
 * abstract method there has to be added here as well.
 */
public class SpanishStrings extends LocalizedStrings {

    @Override
    public String shareWith() {
        return "Compartir con";
    }

    @Override
    public String options() {
        return "Opciones";
    }

    @Override
    public String statsCodePrompt() {
        return "Ingrese su código de estadísticas";
    }

    @Override
    public String solution() {
        return "Solución";
    }

    @Override
    public String orientation() {
        return "Orientación";
    }

    @Override
    public String invalidImportCode() {
        return "¡Código de importación inválido!";
    }

    @Override
    public String statistics() {
        return "Estadísticas";
    }

    @Override
    public String vertical() {
        return "Vertical";
    }

    @Override
    public String importing() {
        return "Importando...";
    }

    @Override
    public String twitter() {
        return "Twitter";
    }

    @Override
    public String quickStart() {
        return "Inicio rápido";
    }

    @Override
    public String androidAppName() {
        return "Yukon para Android";
    }

    @Override
    public String undo() {
        return "Deshacer";
    }

    /**
     * Same word that ratePrefix returns, but without the trailing colon and space.
     */
    @Override
    public String rate() {
        return "Tasa";
    }

    /**
     * The embedded \n puts the question on its own line below the notice. updatePromptForAd
     * repeats the first line and extends the question.
     */
    @Override
    public String updateAvailableMessage() {
        return "Nueva versión de Yukon está disponible.\n¿Quiere actualizar?";
    }

    @Override
    public String update() {
        return "";
    }

    @Override
    public String russianEasy() {
        return "Ruso Fácil";
    }

    @Override
    public String updatePromptForAd() {
        return "Nueva versión de Yukon está disponible.\n¿Quiere actualizar para seguir jugando?";
    }

    @Override
    public String exitButton() {
        return "";
    }

    @Override
    public String russianHard() {
        return "Ruso Difícil";
    }

    @Override
    public String later() {
        return "";
    }

    @Override
    public String score() {
        return "Puntuación";
    }

    @Override
    public String yes() {
        return "";
    }

    /**
     * Same text as score, held in a separate literal.
     */
    @Override
    public String scoreLabel() {
        return "Puntuación";
    }

    @Override
    public String buyAdFree() {
        return "Compra la versión sin publicidad";
    }

    @Override
    public String showStatus() {
        return "Mostrar Estado";
    }

    @Override
    public String banner() {
        return "Banderola";
    }

    @Override
    public String solutionOnly() {
        return "Sólo con solución";
    }

    @Override
    public String fullScreen() {
        return "Pantalla completa";
    }

    @Override
    public String sound() {
        return "Sonido";
    }

    @Override
    public String mode() {
        return "Modo";
    }

    /**
     * statistics, statisticsMenu and statisticsTitle all return this same word, each from its own
     * literal.
     */
    @Override
    public String statisticsMenu() {
        return "Estadísticas";
    }

    @Override
    public String noCustom() {
        return "No personalizado";
    }

    @Override
    public String statisticsTitle() {
        return "Estadísticas";
    }

    @Override
    public String custom() {
        return "Personalizado";
    }

    @Override
    public String winStreak() {
        return "Serie ganadora";
    }

    @Override
    public String advertising() {
        return "Publicidad";
    }

    @Override
    public String background() {
        return "Fondo";
    }

    @Override
    public String always() {
        return "Siempre";
    }

    @Override
    public String water() {
        return "Agua";
    }

    @Override
    public String animations() {
        return "Animaciones";
    }

    @Override
    public String emerald() {
        return "Esmeralda";
    }

    @Override
    public String appearance() {
        return "Apariencia";
    }

    @Override
    public String amber() {
        return "Ámbar";
    }

    @Override
    public String automatic() {
        return "Automática";
    }

    @Override
    public String midnight() {
        return "Medianoche";
    }

    @Override
    public String autoComplete() {
        return "Auto-completar";
    }

    @Override
    public String orchid() {
        return "Orquídea";
    }

    @Override
    public String averageResult() {
        return "Resultado promedio";
    }

    @Override
    public String ruby() {
        return "";
    }

    @Override
    public String blue() {
        return "Azul";
    }

    @Override
    public String time() {
        return "Tiempo";
    }

    @Override
    public String reverse() {
        return "Reverso";
    }

    @Override
    public String totals() {
        return "Totales";
    }

    @Override
    public String simpleStyle() {
        return "Simple";
    }

    @Override
    public String victory() {
        return "Victoria";
    }

    @Override
    public String green() {
        return "Verde";
    }

    @Override
    public String victories() {
        return "Victorias";
    }

    @Override
    public String cancel() {
        return "Cancelar";
    }

    /**
     * The true branch lets a caller show the value with no label at all. Otherwise the label ends
     * in a colon and space, so appending a value reads naturally: appending 12 gives "Actual: 12".
     */
    @Override
    public String currentPrefix(boolean hidePrefix) {
        if (hidePrefix) {
            return "";
        }

        return "Actual: ";
    }

    /**
     * Only indexes 0 and 1 have their own case. Every other value, including negative ones,
     * reaches default, so an out-of-range index still returns a string instead of throwing.
     */
    @Override
    public String stateText(int index0) {
        switch (index0) {
            case 0:
                return "";
            case 1:
                return "";
            default:
                return "";
        }
    }

    @Override
    public String red() {
        return "Rojo";
    }

    @Override
    public String blankA1() {
        return "";
    }

    @Override
    public String exit() {
        return "Salir";
    }

    /**
     * Unlike the other prefix getters, this one ends in a space with no colon. Appending the
     * number 42 reads "Juego n.º 42".
     */
    @Override
    public String gameNumberPrefix(boolean hidePrefix) {
        if (hidePrefix) {
            return "";
        }

        return "Juego n.º ";
    }

    /**
     * Indexes 0 to 3 have their own case. Any other value, negative or larger, goes to default
     * rather than failing.
     */
    @Override
    public String choiceText(int index0) {
        switch (index0) {
            case 0:
                return "";
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return "";
            default:
                return "";
        }
    }

    @Override
    public String bestResult() {
        return "Mejor resultado";
    }

    @Override
    public String blankB1() {
        return "";
    }

    @Override
    public String export() {
        return "Exportar";
    }

    /**
     * Uses the same word as defeats, followed by a colon and space, so a count can be appended
     * directly.
     */
    @Override
    public String defeatsPrefix(boolean hidePrefix) {
        if (hidePrefix) {
            return "";
        }

        return "Derrotas: ";
    }

    /**
     * Only index 0 is tested. Every other value, negative or large, takes the second return.
     */
    @Override
    public String choiceTextC(int index0) {
        if (index0 == 0) {
            return "";
        }
        return "";
    }

    @Override
    public String current() {
        return "Actual";
    }

    @Override
    public String helpFileUrl() {
        return "file:///android_asset/es/help.html";
    }

    @Override
    public String facebook() {
        return "Facebook";
    }

    @Override
    public String ratePrefix(boolean hidePrefix) {
        if (hidePrefix) {
            return "";
        }

        return "Tasa: ";
    }

    /**
     * Indexes 0 to 3 each have their own case, and anything else reaches default. A caller that
     * adds a fifth level needs a new case here, or it silently gets the default text.
     */
    @Override
    public String levelText(int index0) {
        switch (index0) {
            case 0:
                return "";
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return "";
            default:
                return "";
        }
    }

    @Override
    public String dealCards() {
        return "Reparto cartas";
    }

    @Override
    public String blankD1() {
        return "";
    }

    @Override
    public String help() {
        return "Ayuda";
    }

    /**
     * Same word as score and scoreLabel, plus a colon and space. Appending 350 reads "Puntuación:
     * 350".
     */
    @Override
    public String scorePrefix(boolean hidePrefix) {
        if (hidePrefix) {
            return "";
        }

        return "Puntuación: ";
    }

    /**
     * Only index 0 is matched. Every other index shares the default text.
     */
    @Override
    public String sizeText(int index0) {
        switch (index0) {
            case 0:
                return "";
            default:
                return "";
        }
    }

    @Override
    public String shuffle() {
        return "Baraja";
    }

    @Override
    public String resizeHint() {
        return "Para ajustar el tamaño de las cartas vuelva al juego, toque la pantalla con dos dedos y júntelos o sepáralos o utilice las teclas Acercar/Disminuir, si están presente en su dispositivo.";
    }

    @Override
    public String hint() {
        return "Pista";
    }

    /**
     * Same word as time, with a colon and space added so a clock value can follow.
     */
    @Override
    public String timePrefix(boolean hidePrefix) {
        if (hidePrefix) {
            return "";
        }

        return "Tiempo: ";
    }

    @Override
    public String automaticMode() {
        return "Automático";
    }

    @Override
    public String askAdForSolution() {
        return "¿Le gustaría ver anuncio y obtener la solución de este juego?";
    }

    @Override
    public String importAction() {
        return "Importar";
    }

    /**
     * Same word as victories, followed by a colon and space, so a win count can be appended
     * directly.
     */
    @Override
    public String winsPrefix(boolean hidePrefix) {
        if (hidePrefix) {
            return "";
        }

        return "Victorias: ";
    }

    @Override
    public String classic() {
        return "Clásico";
    }

    /**
     * The quoted button name matches the text that redo returns. If that label changes, this
     * sentence has to change with it, or the hint names a button that does not exist.
     */
    @Override
    public String reviewSolutionHint() {
        return "Por favor, utilice el botón 'Rehacer' para revisar la solución.";
    }

    /**
     * Same text as cancel, in its own literal.
     */
    @Override
    public String cancelDialog() {
        return "Cancelar";
    }

    @Override
    public String optionalLabelH(boolean hidePrefix) {
        if (hidePrefix) {
            return "";
        }

        return "";
    }

    @Override
    public String simpleMode() {
        return "Simple";
    }

    @Override
    public String congratulations() {
        return "¡Felicidades!";
    }

    @Override
    public String more() {
        return "";
    }

    @Override
    public String optionalLabelI(boolean hidePrefix) {
        if (hidePrefix) {
            return "";
        }

        return "";
    }

    @Override
    public String english() {
        return "Inglés";
    }

    @Override
    public String startNewGameQuestion() {
        return "¿Quiere iniciar nuevo juego?";
    }

    @Override
    public String play() {
        return "Jugar";
    }

    @Override
    public String optionalLabelJ(boolean hidePrefix) {
        if (hidePrefix) {
            return "";
        }

        return "";
    }

    @Override
    public String face() {
        return "Cara";
    }

    @Override
    public String noMoreMoves() {
        return "No se pueden hacer mas movimientos.";
    }

    @Override
    public String newGame() {
        return "Nuevo juego";
    }

    @Override
    public String optionalLabelK(boolean hidePrefix) {
        if (hidePrefix) {
            return "";
        }

        return "";
    }

    @Override
    public String french() {
        return "Francés";
    }

    /**
     * The \n splits the warning so that the confirmation question starts a new line.
     */
    @Override
    public String unsolvableWarning() {
        return "El juego seleccionado podría no tener solución.\n¿Quiere continuar?";
    }

    @Override
    public String newLabel() {
        return "Nuevo";
    }

    @Override
    public String optionalLabelL(boolean hidePrefix) {
        if (hidePrefix) {
            return "";
        }

        return "";
    }

    @Override
    public String large() {
        return "Grande";
    }

    @Override
    public String changeNextGameNotice() {
        return "Este cambio tendrá efecto al inicio del próximo juego.";
    }

    @Override
    public String nextGame() {
        return "Juego siguiente";
    }

    @Override
    public String optionalLabelM(boolean hidePrefix) {
        if (hidePrefix) {
            return "";
        }

        return "";
    }

    @Override
    public String cardSizeTitle() {
        return "Tamaño de Cara";
    }

    @Override
    public String noConfirmPrompt() {
        return "No pedir confirmación";
    }

    @Override
    public String blankN() {
        return "";
    }

    @Override
    public String optionalLabelN(boolean hidePrefix) {
        if (hidePrefix) {
            return "";
        }

        return "";
    }

    @Override
    public String effects() {
        return "Efectos";
    }

    @Override
    public String quitGameQuestion() {
        return "¿Quiere salir de este juego?";
    }

    /**
     * Same text as options, in its own literal.
     */
    @Override
    public String optionsMenu() {
        return "Opciones";
    }

    /**
     * The generic word for a game. myStatsTitle and solvedGameDescription spell out the full game
     * name instead.
     */
    @Override
    public String gameTitle() {
        return "Juego";
    }

    @Override
    public String blankO1() {
        return "";
    }

    /**
     * Same text as play, in its own literal.
     */
    @Override
    public String playButton() {
        return "Jugar";
    }

    @Override
    public String general() {
        return "General";
    }

    @Override
    public String resetStatsQuestion() {
        return "¿Le gustaría reiniciar las estadísticas?";
    }

    @Override
    public String close() {
        return "Cerrar";
    }

    @Override
    public String horizontal() {
        return "Horizontal";
    }

    @Override
    public String myStatsTitle() {
        return "Mis estadísticas de Cardworks Yukon";
    }

    @Override
    public String blankR() {
        return "";
    }

    @Override
    public String last() {
        return "Último";
    }

    @Override
    public String solvedGameDescription() {
        return "Un juego resuelto de Cardworks Yukon";
    }

    @Override
    public String noThanks() {
        return "No, gracias";
    }

    @Override
    public String deck() {
        return "Mazo";
    }

    /**
     * Returns a fixed absolute web address whose path has no language folder, unlike helpFileUrl.
     */
    @Override
    public String facebookIconUrl() {
        return "http://www.cardworks.example/games/yukon/fb_icon.png";
    }

    @Override
    public String redo() {
        return "Rehacer";
    }

    @Override
    public String left() {
        return "Izquierda";
    }

    @Override
    public String connectionError() {
        return "No es posible conectarse al servidor. Inténtelo de nuevo más tarde.";
    }

    @Override
    public String restart() {
        return "Reiniciar";
    }

    @Override
    public String right() {
        return "Derecha";
    }

    @Override
    public String unknownError() {
        return "Ha ocurrido un error. Inténtelo de nuevo más tarde.";
    }

    /**
     * Same text as restart. restartThisGame gives a longer, imperative phrasing.
     */
    @Override
    public String restartGame() {
        return "Reiniciar";
    }

    @Override
    public String defeats() {
        return "Derrotas";
    }

    @Override
    public String pleaseWait() {
        return "Por favor, espere...";
    }

    @Override
    public String closeGame() {
        return "Cierre este juego";
    }

    @Override
    public String blankW0() {
        return "";
    }

    /**
     * Same text as connectionError, held separately, so the two can diverge if only one is edited.
     */
    @Override
    public String connectionError2() {
        return "No es posible conectarse al servidor. Inténtelo de nuevo más tarde.";
    }

    @Override
    public String restartThisGame() {
        return "Reinicie este juego";
    }

    @Override
    public String moves() {
        return "Movimientos";
    }

    /**
     * Same text as unknownError, kept in a separate literal.
     */
    @Override
    public String unknownError2() {
        return "Ha ocurrido un error. Inténtelo de nuevo más tarde.";
    }

    @Override
    public String selectGame() {
        return "Seleccione juego";
    }

    @Override
    public String never() {
        return "Nunca";
    }

    @Override
    public String blankY1() {
        return "";
    }

    @Override
    public String share() {
        return "Compartir";
    }

    @Override
    public String noAds() {
        return "Sin publicidad";
    }

    /**
     * Ends in an ellipsis, like importing and pleaseWait, which marks an action still in progress.
     */
    @Override
    public String exporting() {
        return "Exportando...";
    }

}
