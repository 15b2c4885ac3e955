package zenvador;

import bwapi.BWClient;
import bwapi.DefaultBWListener;
import bwapi.Game;

/**
 * Hello BWAPI - 순수 Java 버전
 *
 * 동작:
 *  - 게임 시작 시 자신/상대 플레이어 이름을 콘솔에 출력
 *  - onFrame에서 매 프레임 "ClickLearn HelloBot - frame N" 오버레이 갱신
 */
public class HelloBot extends DefaultBWListener {
    private BWClient client;

    @Override
    public void onStart() {
        Game game = client.getGame();
        System.out.println("연결 성공: " + game.self().getName() + " / " + game.enemy().getName());
    }

    @Override
    public void onFrame() {
        Game game = client.getGame();
        game.drawTextScreen(10, 10, "ClickLearn HelloBot - frame " + game.getFrameCount());
    }

    public static void main(String[] args) {
        HelloBot bot = new HelloBot();
        // The client must be assigned before startGame, because onStart and onFrame read it
        // through this field.
        bot.client = new BWClient(bot);
        bot.client.startGame();
    }
}
