package dranovio.hoosh.test.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dranovio.hoosh.test.infrastructure.AppPreferences;
import dranovio.hoosh.test.model.PuzzleAnswerModel;
import dranovio.hoosh.test.model.PuzzleModel;
import dranovio.hoosh.test.ui.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PuzzleRepositoryTest {

    @Test
    public void readsPuzzlesOfATypeInIdOrderWithTheirAnswersFromTheCopiedDatabase() throws Exception {
        // MainActivity copies the bundled puzzle.db into the databases directory. Its config
        // request goes to a local server that has nothing to give.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        AppPreferences.getInstance().putString("PreUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Robolectric.buildActivity(MainActivity.class).setup();
        server.stop(0);
        PuzzleRepository repository = new PuzzleRepository();

        List<PuzzleModel> math = repository.getPuzzles(PuzzleModel.Math);
        List<Integer> ids = new ArrayList<>();
        for (PuzzleModel puzzle : math)
            ids.add(puzzle.getId());
        assertEquals(Arrays.asList(2, 6, 10, 14, 16, 20), ids);
        assertEquals("math_3.png", math.get(2).getQuestionImage());

        // A two-box Math puzzle: its answers in Id order, each with the label its box shows.
        List<PuzzleAnswerModel> answers = repository.getAnswers(math.get(1).getId());
        assertEquals(2, answers.size());
        assertEquals("x", answers.get(0).getLabel());
        assertEquals("7", answers.get(0).getText());
        assertEquals("y", answers.get(1).getLabel());
        assertEquals("3", answers.get(1).getText());

        // Test answers carry the correct mark and an optional description.
        List<PuzzleAnswerModel> testAnswers = repository.getAnswers(repository.getPuzzles(PuzzleModel.Test).get(0).getId());
        assertEquals(0, testAnswers.get(0).getIsAnswer());
        assertNull(testAnswers.get(0).getDescription());
        assertEquals(1, testAnswers.get(1).getIsAnswer());
        assertEquals("پنج", testAnswers.get(1).getDescription());
    }
}
