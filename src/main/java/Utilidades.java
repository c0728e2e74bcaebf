import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Utilidades {
    
    // le uma imagem do disco, pelo caminho relativo a pasta do projeto
    public static BufferedImage carregarImagem(String caminho) throws IOException {
        return ImageIO.read(new File(caminho));
    }
}
