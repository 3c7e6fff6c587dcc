package gsn.game.zingplaynew5;

public class Game {
    private static final Game instance = new Game();

    // The running activity, through which ZPJNI's static calls reach the app.
    public HelloCpp cocosGame;

    public static Game getInstance() {
        return instance;
    }

    public void initGame(HelloCpp cocosGame) {
        this.cocosGame = cocosGame;
    }
}
