package dranovio.hoosh.test.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import dranovio.hoosh.test.infrastructure.ApplicationLoader;
import dranovio.hoosh.test.model.PuzzleAnswerModel;
import dranovio.hoosh.test.model.PuzzleModel;

/**
 * Reads the puzzles and their answers from the puzzle.db that MainActivity copies into the app
 * databases directory. Each call opens the file read-only and closes it again.
 */
public class PuzzleRepository {

    private SQLiteDatabase openDatabase() {
        // The same path MainActivity copies the bundled database to.
        String dbPath = "/data/data/" + ApplicationLoader.appContext.getPackageName() + "/databases/puzzle.db";
        return SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * The puzzles of one type (PuzzleModel.Test, OneWord, Math or Descriptive) in Id order, so
     * level n is element n-1.
     */
    public List<PuzzleModel> getPuzzles(String type) {
        List<PuzzleModel> puzzles = new ArrayList<>();
        SQLiteDatabase db = openDatabase();
        Cursor cursor = db.rawQuery("SELECT Id, QuestionImage, QuestionText, AnswerImage, DescriptionImage, DescriptionText, Difficultly"
                + " FROM Puzzle WHERE PuzzleType = ? ORDER BY Id", new String[]{type});
        while (cursor.moveToNext()) {
            PuzzleModel puzzle = new PuzzleModel();
            puzzle.setId(cursor.getInt(0));
            puzzle.setQuestionImage(cursor.getString(1));
            puzzle.setQuestionText(cursor.getString(2));
            puzzle.setAnswerImage(cursor.getString(3));
            puzzle.setDescriptionImage(cursor.getString(4));
            puzzle.setDescriptionText(cursor.getString(5));
            puzzle.setDifficultly(cursor.getInt(6));
            puzzles.add(puzzle);
        }
        cursor.close();
        db.close();
        return puzzles;
    }

    /**
     * The answers of one puzzle in Id order: Math fills its boxes and OneWord builds its letters
     * in this order.
     */
    public List<PuzzleAnswerModel> getAnswers(int puzzleId) {
        List<PuzzleAnswerModel> answers = new ArrayList<>();
        SQLiteDatabase db = openDatabase();
        Cursor cursor = db.rawQuery("SELECT Id, Text, PuzzleId, Label, IsAnswer, Description"
                + " FROM PuzzleAnswer WHERE PuzzleId = ? ORDER BY Id", new String[]{String.valueOf(puzzleId)});
        while (cursor.moveToNext()) {
            PuzzleAnswerModel answer = new PuzzleAnswerModel();
            answer.setId(cursor.getInt(0));
            answer.setText(cursor.getString(1));
            answer.setPuzzleId(cursor.getInt(2));
            answer.setLabel(cursor.getString(3));
            answer.setIsAnswer(cursor.getInt(4));
            answer.setDescription(cursor.getString(5));
            answers.add(answer);
        }
        cursor.close();
        db.close();
        return answers;
    }
}
